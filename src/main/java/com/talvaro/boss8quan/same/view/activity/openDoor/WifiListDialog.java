/*
 * Shows a bottom-sheet dialog listing Wi-Fi networks with signal icons and reports the one the
 * user taps. The caller shows the dialog, feeds networks through setWifiList, and gets the choice
 * through WifiSelectListener. Views exist only after onCreate has run setContentView and
 * initViews. The inner adapter keeps its own copy of the list, and cancel empties that copy,
 * whether it comes from the cancel button, a row tap or the system.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ttlock.bl.sdk.gateway.model.WiFi;
import com.ttlock.bl.sdk.util.LogUtil;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.databinding.ItemBottomSheetTextBinding;

import java.util.ArrayList;
import java.util.List;

public class WifiListDialog extends BottomSheetDialog {
    private Context context;
    private RecyclerView recyclerView;
    private TextView cancelButton;
    private WifiAdapter adapter;
    private WifiSelectListener listener;

    public WifiListDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * This must run after setContentView in onCreate, because every findViewById here would return
     * null before the layout is set.
     */
    private void initViews() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        recyclerView = findViewById(R.id.recyclerView);
        cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // The behavior is taken from the sheet container that the dialog's delegate wraps around
        // the content. It is captured once so the dismiss listener can reset it each time.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(getDelegate().findViewById(R.id.design_bottom_sheet));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The peek height is set to 0, the state is changed, and the peek height is then
                // set to -1. That leaves -1 as the peek height the sheet has when it is next
                // shown.
                bottomSheetBehavior.setPeekHeight(0);
                bottomSheetBehavior.setState(4);
                bottomSheetBehavior.setPeekHeight(-1);
            }
        });
    }

    public void setWifiSelectListener(WifiSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Lists sent before show() or after the dialog closes are dropped. The check also guarantees
     * that onCreate has run, so recyclerView is not null below.
     */
    public void setWifiList(List<WiFi> wifis) {
        if (!isShowing()) {
            return;
        }
        try {
            // The first call attaches a layout manager and a new adapter. Later calls reuse the
            // adapter and redraw it with the new data.
            if (adapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adapter = new WifiAdapter();
                adapter.setData(wifis);
                recyclerView.setAdapter(adapter);
            }
            else {
                adapter.setData(wifis);
                adapter.notifyDataSetChanged();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        LogUtil.d("cancel");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        LogUtil.d("dismiss");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_sheet);
        initViews();
    }

    public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.WifiViewHolder> {

        /**
         * The adapter keeps its own copy, so changes the caller makes to its list afterwards have
         * no effect until setData is called again.
         */
        public ArrayList<WiFi> wifis = new ArrayList<>();
        public void clear() {
            wifis.clear();
        }

        @Override
        public void onBindViewHolder(WifiViewHolder holder, int position) {
            holder.bind(wifis.get(position));
        }

        /**
         * Existing entries are replaced, not merged. A null argument throws in addAll after
         * clear() has already emptied the list.
         */
        public void setData(List<WiFi> wifis) {
            clear();
            this.wifis.addAll(wifis);
        }

        @Override
        public int getItemCount() {
            return wifis.size();
        }

        @Override
        public WifiViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Passing false means RecyclerView, not the inflater, adds the row to the parent.
            View view = LayoutInflater.from(WifiListDialog.this.context).inflate(R.layout.item_bottom_sheet_text, viewGroup, false);
            return new WifiViewHolder(view);
        }

        class WifiViewHolder extends RecyclerView.ViewHolder {

            ItemBottomSheetTextBinding binding;

            public WifiViewHolder(View view) {
                super(view);
                binding = DataBindingUtil.bind(view);
            }

            // Maps the RSSI value to a signal strength icon
            private int getSignalIcon(int rssi) {
                // The thresholds are checked from strongest to weakest, so the first match wins.
                // For example, -70 fails the -66 test, passes the -77 test and gets
                // signal_strength_3, while -90 fails all three tests and gets signal_strength_1.
                if (rssi >= -66) {
                    return R.mipmap.signal_strength_4;
                }
                else if (rssi >= -77) {
                    return R.mipmap.signal_strength_3;
                }
                else if (rssi >= -88) {
                    return R.mipmap.signal_strength_2;
                }
                else {
                    return R.mipmap.signal_strength_1;
                }
            }

            public void bind(WiFi wifi) {
                binding.tvName.setText(wifi.getSsid());
                binding.ivSignal.setImageResource(
                        getSignalIcon(wifi.getRssi())
                );
                // A tap does nothing when no listener is set. Otherwise the listener gets the
                // network and the dialog cancels, which also empties the list.
                binding.getRoot().setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onWifiSelected(wifi);
                        cancel();
                    }
                });
                // This forces the bound text and image onto the row now instead of on the next
                // frame, so a reused holder does not briefly show the previous network.
                binding.executePendingBindings();
            }
        }
    }

    /**
     * This is called on the main thread from a row tap, just before the dialog cancels itself.
     */
    public interface WifiSelectListener {
        void onWifiSelected(WiFi wiFi);
    }
}
