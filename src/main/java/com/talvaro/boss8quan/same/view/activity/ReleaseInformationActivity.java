/*
 * Screen for writing an information post: a title field plus a rich-text body that can embed
 * uploaded images, sent to the server either as a draft or as a published item. Intent extras pick
 * the post type and whether an existing item is being edited (info_id > 0). Menu creation then
 * starts the detail and template requests, and onRequestSuccess fills the editors from their
 * results. Images go from the permission request to a picker dialog, then through
 * onActivityResult, compression and a form upload whose returned file name is inserted into the
 * body. The publish item is enabled only while both title and body are non-empty, and isSubmitting
 * blocks a second publish until the release request answers.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.common.EmojiInputFilters;
import com.talvaro.boss8quan.common.ImageCompressor;
import com.talvaro.boss8quan.common.KeyboardHeightObserver;
import com.talvaro.boss8quan.common.Md5Util;
import com.talvaro.boss8quan.common.UriBitmapLoader;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.constants.Constants;
import com.talvaro.boss8quan.same.bean.EditReleaseBean;
import com.talvaro.boss8quan.same.bean.ReleaseBean;
import com.talvaro.boss8quan.same.bean.ShowDocBean;
import com.talvaro.boss8quan.same.bean.UploadBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.http.HttpCallback;
import com.talvaro.boss8quan.same.http.HttpManager;
import com.talvaro.boss8quan.same.util.AppFileManager;
import com.talvaro.boss8quan.same.util.BitmapUtil;
import com.talvaro.boss8quan.same.util.CommonUtils;
import com.talvaro.boss8quan.same.util.Logger;
import com.talvaro.boss8quan.same.util.PermissionCallbackStub;
import com.talvaro.boss8quan.same.util.PermissionHelper;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.ConfirmDialog;
import com.talvaro.boss8quan.same.widget.FileActionDialog;
import com.talvaro.boss8quan.same.widget.MessageDialog;
import com.talvaro.boss8quan.same.widget.riceEdit.RichEditText;
import com.talvaro.boss8quan.same.widget.riceEdit.RichImageHandler;
import com.talvaro.boss8quan.same.widget.riceEdit.RichTextUtil;
import com.talvaro.boss8quan.same.widget.roundview.RoundTextView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布资讯
 */
public class ReleaseInformationActivity extends HttpActivity implements PermissionHelper.PermissionCallback,
        View.OnFocusChangeListener {
    /**
     * Request codes. PICK_PHOTO, REQUEST_SETTINGS and REQUEST_INFO_TEMPLATE are matched in
     * onActivityResult, and REQUEST_SETTINGS is also the permission request code.
     * REQUEST_TEMPLATE, REQUEST_INFO_DETAIL and REQUEST_RELEASE tag HTTP calls made through
     * request() and are matched in onRequestSuccess and onRequestError.
     */
    private static final int PICK_PHOTO = 3021;
    private static final int REQUEST_SETTINGS = 101;
    private static final int REQUEST_INFO_TEMPLATE = 1001;
    private static final int REQUEST_TEMPLATE = 59;
    private static final int REQUEST_INFO_DETAIL = 58;
    private static final int REQUEST_RELEASE = 57;

    @BindView(R.id.ll_body)
    LinearLayout ll_body;
    @BindView(R.id.sv_body)
    ScrollView sv_body;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.richEditer)
    RichEditText richEditer;     //图文混排


    @BindView(R.id.cl_moban)
    ConstraintLayout cl_moban;      //上传图片模版
    @BindView(R.id.iv_pic)
    ImageView iv_pic;           //上传图片
    @BindView(R.id.rtv_moban)
    RoundTextView rtv_moban;       //根据模版创建

    /**
     * Null until onCreateOptionsMenu runs, which is why updatePublishMenu and
     * setMenuItemTitleColor both check for null.
     */
    private MenuItem publishMenuItem;
    /**
     * File target created fresh in onPermissionsGranted and handed to FileActionDialog;
     * onActivityResult later saves a gallery pick into it or uploads from it directly.
     */
    private Uri portraitUri;
    /**
     * Result of the template request; while it is null the template button is hidden and taps on
     * it are ignored.
     */
    private ShowDocBean templateBean;
    /**
     * Sent as "type" with every release; the value 4 is the only one that loads a template.
     */
    int publishType;
    int infoId;         //0新建标题，>0编辑标题
    /**
     * Kept so the REQUEST_RELEASE response can tell a draft save (toast and close) from a publish
     * (dialog).
     */
    int publishFlag;    //0保存草稿，1直接发布
    /**
     * Set only on the publish menu path and cleared by both the success and the error handler for
     * REQUEST_RELEASE; the draft save from the back dialog does not set it.
     */
    boolean isSubmitting = false;

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // A missing info_id yields 0, so the screen starts a new post.
        publishType = intent.getIntExtra("TYPE", 2);
        infoId = intent.getIntExtra("info_id", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_release;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.info_release_publish, menu);
        publishMenuItem = menu.findItem(R.id.publishMenu);
        // The publish item starts muted and disabled; the text watchers enable it once both fields
        // have content.
        setMenuItemTitleColor(publishMenuItem, R.color.colorTextMuted);
        publishMenuItem.setEnabled(false);
        // Every case sets the same title. Only type 4 does extra work: a new post requests the
        // template here, while an edited post requests it after the detail arrives.
        switch (publishType) {
            case 2:
                setTitleText("");
                break;
            case 3:
                setTitleText("");
                break;
            case 4:
                setTitleText("");
                //模版
                if (infoId == 0) {
                    requestTemplate();
                }
                break;
            case 5:
                setTitleText("");
                break;
        }
        //详情内容
        if (infoId != 0) {
            requestInfoDetail();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        if (mi.getItemId() == R.id.publishMenu) {
            // Prevents a second release request while the first is still pending; the flag is
            // reset when the response or error arrives.
            if (!isSubmitting) {
                isSubmitting = true;
                submitRelease(1);
            }
        }
        return super.onOptionsItemSelected(mi);
    }

    @OnClick({
            R.id.iv_pic,
            R.id.rtv_moban
    })
    public void onClick(View v) {
        // The picture button starts the camera and storage permission flow. The template button
        // opens the template page and expects REQUEST_INFO_TEMPLATE back.
        switch (v.getId()) {
            case R.id.iv_pic:
                requestCameraPermission();
                break;
            case R.id.rtv_moban:
                if (templateBean != null)
                    startActivityForResult(WebActivity.IntentFactory.newWebIntentWithButton(templateBean.getTemplate(), true, ""), REQUEST_INFO_TEMPLATE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Returning from the settings screen re-runs the permission request whatever the
            // resultCode, so permissions granted there lead straight on to the picker.
            case REQUEST_SETTINGS: {
                requestCameraPermission();
                break;
            }
            case REQUEST_INFO_TEMPLATE: {
                // On RESULT_OK the template's title and content replace whatever is in the
                // editors. This page is only launched while templateBean is non-null.
                if (resultCode == RESULT_OK) {
                    et_title.setText(templateBean.getTitle());
                    String content = templateBean.getContent();
                    setRichContent(content);
                    Log.e("file", "showDocBean.getContent():" + templateBean.getContent() + "\ninfo:" + content);
                }
                break;
            }
            // Gallery result. The resultCode is not checked, and a null intent returns without a
            // toast. The picked image is decoded, rotated and written into portraitUri's file, so
            // every upload reads from that same path.
            case PICK_PHOTO:
                if (intent == null) {
                    return;
                }
                Uri pickedUri = intent.getData();
                String error = "";
                if (pickedUri == null) {
                    error = "";
                } else {
                    Log.e("file", "PICK_PHOTO uri:" + pickedUri.toString());
                    // The degree read for the picked image is applied to the decoded bitmap, so
                    // the saved copy is stored upright before compression.
                    int degree = BitmapUtil.readPictureDegree(pickedUri, getActivity());
                    Log.e("file", "degree:" + degree);
                    Bitmap bitmap = UriBitmapLoader.loadBitmap(pickedUri);
                    bitmap = BitmapUtil.rotateBitmap(degree, bitmap);
                    if (bitmap == null) {
                        error = "";
                    } else if (AppFileManager.saveBitmap(AppFileManager.parseOwnUriPath(this, portraitUri), bitmap) != null) {
                        uploadPickedImage(portraitUri);
                        return;
                    }
                }
                // Reached when the URI is null, decoding gave null, or the save failed.
                ToastUtil.showShort(error);
                return;
            // Codes 3022 and 3023 are both handled the same way: on RESULT_OK the file behind
            // portraitUri is uploaded.
            case 3022:
                if (resultCode == RESULT_OK) {
                    uploadPickedImage(portraitUri);
                }
                break;
            case 3023:
                if (resultCode == RESULT_OK) {
                    uploadPickedImage(portraitUri);
                }
                break;

        }
    }

    @Override
    public void onPermissionsMissing(int requestCode, List<String> mPerms, List<String> mPermsD) {
        PermissionCallbackStub.noOp(this, requestCode, mPerms, mPermsD);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> mPerms, List<String> mPermsD) {
        Logger.debug("deniedPermissions = " + mPerms);
        // The denial dialog is shown only if at least one list is non-empty. Its REQUEST_SETTINGS
        // code brings the user back through the onActivityResult case that retries the request.
        // Its button listener does nothing.
        if (CollectionUtils.size(mPerms) > 0
                || CollectionUtils.size(mPermsD) > 0) {
            String message = "";
            message += buildPermissionMessage(mPerms, mPermsD) + "";
            PermissionHelper.getInstance().showDeniedDialog(this, this, message, REQUEST_SETTINGS, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }

            });
        }
    }

    @Override
    protected void initSwipeBack() {
        // Swipe-back is switched off before the base class sets it up.
        setGestureEnabled(false);
        super.initSwipeBack();
    }


    @Override
    public void initData() {
        super.initData();
    }


    @Override
    protected void handleBackPressed() {
        // With nothing typed, the screen just closes. Otherwise confirming saves a draft, and the
        // screen closes from the release response. Cancelling discards the input and, when
        // editing, still reports RESULT_OK.
        if (isTitleAndContentEmpty()) {
            finish();
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "", "");
            confirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitRelease(0);
                }
            });
            confirmDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infoId > 0) {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Called from both text watchers and after an image upload. The item is enabled only when
     * isTitleOrContentEmpty is false, that is when both fields hold text.
     */
    private void updatePublishMenu() {
        if (publishMenuItem != null) {
            if (isTitleOrContentEmpty()) {
                publishMenuItem.setEnabled(false);
                setMenuItemTitleColor(publishMenuItem, R.color.colorTextMuted);
            } else {
                publishMenuItem.setEnabled(true);
                setMenuItemTitleColor(publishMenuItem, R.color.colorTipText);
            }
        }
    }

    //详情
    private void requestInfoDetail() {
        // Detail lookup keyed by the current user's phone and the edited item's id.
        Map<String, String> options = new HashMap<>();
        options.put("phone", UserDelegate.Companion.getInstance().getPhone());
        options.put("info_id", String.valueOf(infoId));
        request(REQUEST_INFO_DETAIL, options, ListMethod.FIRST, true);
    }

    //请求模版
    private void requestTemplate() {
        // The template request carries no parameters.
        Map<String, String> options = new HashMap<>();
        request(REQUEST_TEMPLATE, options, ListMethod.FIRST, true);
    }

    /**
     * 获取打开相机权限
     */
    private void requestCameraPermission() {
        // PermissionHelper is a shared instance, so the callback is set to this activity before
        // each request; results come back to onPermissionsGranted or onPermissionsDenied.
        PermissionHelper permissionHelper = PermissionHelper.getInstance();
        permissionHelper.setCallback(this);
        permissionHelper.request(this, "开启相机和读写权限", "需申请相机及读写权限以便发布资讯时直接拍照并选择图片上传", REQUEST_SETTINGS, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        });
    }

    /**
     * Walks the first list and then the second with the same rules. Only CAMERA and
     * WRITE_EXTERNAL_STORAGE add text; READ_EXTERNAL_STORAGE and any other permission are skipped.
     * A separator goes in only once the message already has text. A permission present in both
     * lists is described twice.
     */
    private String buildPermissionMessage(List<String> mPerms, List<String> mPermsD) {
        String dialogMessage = "";

        for (int i = 0; i < mPerms.size(); i++) {
            if (mPerms.get(i).equals(Manifest.permission.CAMERA)) {
                if (dialogMessage.length() > 0) {
                    dialogMessage += "";
                }
                dialogMessage += "";
            } else if (mPerms.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (dialogMessage.length() > 0) {
                    dialogMessage += "";
                }
                dialogMessage += "读写手机存储";
            }
        }

        for (int i = 0; i < mPermsD.size(); i++) {
            if (mPermsD.get(i).equals(Manifest.permission.CAMERA)) {
                if (dialogMessage.length() > 0) {
                    dialogMessage += "";
                }
                dialogMessage += "";
            } else if (mPermsD.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (dialogMessage.length() > 0) {
                    dialogMessage += "";
                }
                dialogMessage += "读写手机存储";
            }
        }
        return dialogMessage;
    }

    //上传本地图片（相机，图库）
    @Override
    public void onPermissionsGranted(int requestType) {
        // A new image URI is made on every grant. The dialog uses it as the destination for the
        // chosen source, and the result comes back through onActivityResult.
        portraitUri = AppFileManager.getInstance().newImageUri(this);
        Log.e("file", "mPortraitUri:" + portraitUri.toString());
        FileActionDialog dialog = new FileActionDialog(this, portraitUri);
        dialog.show();
    }

    /**
     * True if either field is empty; it controls the publish item. The body is judged by its HTML
     * form from RichTextUtil.toHtml.
     */
    private boolean isTitleOrContentEmpty() {
        String title = et_title.getText().toString().trim();
        String content = RichTextUtil.toHtml(richEditer.getEditableText(), 1);
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when both fields are empty; it controls whether back asks for confirmation. With
     * only one field filled, back shows the dialog even though publish is disabled.
     */
    private boolean isTitleAndContentEmpty() {
        String title = et_title.getText().toString().trim();
        String content = RichTextUtil.toHtml(richEditer.getEditableText(), 1);
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns the URI into a local path, compresses that file in mode 1, and on success shows
     * loading and uploads it. Compression errors are ignored. The compressor is a shared instance
     * whose file, mode and listener are replaced on each call.
     */
    private void uploadPickedImage(Uri uri) {
        Logger.info(uri.toString());
        Logger.info(AppFileManager.parseOwnUri(getActivity(), uri));
        ImageCompressor compressor = ImageCompressor.getInstance(getActivity());
        String getLocalImg = AppFileManager.parseOwnUri(getActivity(), uri);
        compressor.setFile(new File(getLocalImg));
        compressor.setMode(1);
        compressor.setListener(new ImageCompressor.CompressListener() {
            @Override
            public void onSuccess(File file) {
                showLoading("");
                uploadImage(file);
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onStart() {
            }
        });
        compressor.compress();
    }

    //上传图片
    private void uploadImage(File file) {
        // The file's MD5 goes with the upload. time and token both come from the same timestamp in
        // seconds, so they match each other.
        String md5 = CommonUtils.getFileMd5(file);
        long timeStamp = System.currentTimeMillis() / 1000;
        String token = Md5Util.md5(String.valueOf(timeStamp) + "");
        Map<String, Object> params = new HashMap<>();
        params.put("time", String.valueOf(timeStamp));
        params.put("token", token);
        params.put("image", file);
        // degrees is always sent as 0.
        params.put("degrees", 0);
        params.put("file_md5", md5);

        HttpManager.getInstance().uploadFormData(Constants.SERVER + "info/upload/pic", params, new HttpCallback() {
            @Override
            public void onFailure(Exception error) {
                hideLoading();
                ToastUtil.showMessage("" + error.getMessage());
            }

            @Override
            public void onSuccess(Object entity) {
                // A null parsed bean is ignored silently. res 0 means the upload was accepted: the
                // returned file name is inserted into the body and the menu state is refreshed.
                // Any other res shows "res:msg".
                hideLoading();
                String info = String.valueOf(entity);
                Log.e("info", "info:" + info);
                UploadBean bean = BaseBean.getData(info, UploadBean.class);
                if (bean != null) {
                    if (bean.res == 0) {    //文件上传成功
                        richEditer.setImg(bean.file_name);
                        Log.e("releaseOrEditcontent", "int insertImage content:" + bean.file_name);
                        updatePublishMenu();
                    } else {
                        ToastUtil.showMessage(bean.res + ":" + bean.msg);
                    }
                }
            }
        });
    }


    private void setRichContent(String content) {
        // Parses the HTML into spans, with image tags handled by a RichImageHandler bound to the
        // editor, and replaces the editor's whole text.
        Spanned spanned = RichTextUtil.fromHtml(content, 63, new RichImageHandler(this, richEditer), null);
        richEditer.setText(spanned);
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        // Focusing the title hides the template and upload panel, and focusing the body shows it.
        // Losing focus leaves the panel as it is.
        switch (view.getId()) {
            case R.id.et_title:
                if (isFocus) {
                    cl_moban.setVisibility(View.GONE);
                }
                break;
            case R.id.richEditer:
                if (isFocus) {
                    cl_moban.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //提交
    private void submitRelease(int isPublish) {
        // isPublish is 0 for a draft and 1 to publish; it is stored so the response can branch on
        // it. info_id 0 means a new item, and any other value updates that item.
        publishFlag = isPublish;
        String title = et_title.getText().toString().trim();
        String content = RichTextUtil.toHtml(richEditer.getEditableText(), 1);
        Log.e("releaseOrEditcontent", "content:" + content);

        Map<String, String> options = new HashMap<>();
        options.put("phone", UserDelegate.Companion.getInstance().getPhone());
        options.put("is_publish", String.valueOf(isPublish));
        options.put("type", String.valueOf(publishType));
        options.put("info_id", String.valueOf(infoId));
        options.put("title", title);
        options.put("content", content);

        request(REQUEST_RELEASE, options, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod method) {
        switch (requestCode) {
            case REQUEST_TEMPLATE:
                // A null template hides the template button, so onClick can never open the
                // template page with no data.
                templateBean = BaseBean.getData(bean, ShowDocBean.class);
                rtv_moban.setVisibility(templateBean == null ? View.GONE : View.VISIBLE);
                break;
            case REQUEST_INFO_DETAIL:
                EditReleaseBean releaseBean = BaseBean.getData(bean, EditReleaseBean.class);
                if (releaseBean != null) {
                    et_title.setText(releaseBean.getTitle());
                    setRichContent(releaseBean.getContent());
                }
                // For type 4 edits the template is fetched only after the detail loads, so it is
                // never requested twice (new posts request it in onCreateOptionsMenu).
                if (publishType == 4) requestTemplate();
                break;
            case REQUEST_RELEASE:
                // Cleared before parsing, so an unparseable response still allows another publish
                // attempt.
                isSubmitting = false;
                ReleaseBean book = BaseBean.getData(bean, ReleaseBean.class);
                if (book != null) {
                    // A draft shows a toast and closes at once. A publish shows a modal dialog
                    // with the server message and closes when its button is pressed. Both paths
                    // return RESULT_OK when editing. A null bean leaves the screen open.
                    if (publishFlag == 0) {   //草稿
                        ToastUtil.showMessage(book.getMsg());
                        if (infoId > 0) {
                            setResult(RESULT_OK);
                        }
                        finish();
                    } else {
                        MessageDialog messageDialog = new MessageDialog(this, false, "", book.getMsg(), "", new MessageDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(DialogInterface bottomDialogInterface2) {
                                if (infoId > 0) {
                                    setResult(RESULT_OK);
                                }
                                finish();
                            }
                        }, false);
                        messageDialog.show();
                    }

                }
                break;
        }
    }

    @Override
    public void onRequestError(boolean isSuccessed, BaseBean bean, int requestCode, ListMethod method) {
        switch (requestCode) {
            case REQUEST_RELEASE:
                isSubmitting = false;
                super.onRequestError(isSuccessed, bean, requestCode, method);
                break;
            case REQUEST_TEMPLATE:
                rtv_moban.setVisibility(View.GONE);
                break;
        }

    }

    private void setMenuItemTitleColor(MenuItem menuItem, int res) {
        if (menuItem == null) {
            return;
        }
        // Colours the whole title through a span instead of a theme colour. Calling it again
        // replaces the colour.
        SpannableString ss = new SpannableString(menuItem.getTitle());
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(res)), 0, ss.length(), 0);
        menuItem.setTitle(ss);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both editors report focus here so the template panel can follow the active field.
        et_title.setOnFocusChangeListener(this);
        richEditer.setOnFocusChangeListener(this);

        // Only afterTextChanged is used, so the publish state is recomputed after every edit to
        // either field.
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updatePublishMenu();
            }
        });
        richEditer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePublishMenu();
            }
        });

        richEditer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // On Enter key-down the body fires a click. Returning false leaves the key
                // unconsumed, so the editor still handles it as usual.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN        //按下
                        && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {       //按的是回车键
                    //监听到回车键操作
                    Log.e("afterTextChanged", "ino KEYCODE_ENTER");
                    richEditer.performClick();
                }
                return false;
            }
        });

        sv_body.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent views from intercepting this gesture. On ACTION_UP the body is made
                // focusable, focused and shown with the keyboard. Returning false lets the
                // ScrollView keep handling the scroll.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("", "click the scrollView");
                    richEditer.setFocusable(true);
                    richEditer.setFocusableInTouchMode(true);
                    richEditer.requestFocus();
                    CommonUtils.showKeyboard(ReleaseInformationActivity.this, richEditer);
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        // The title gets emoji filters built with argument 30, while the body uses the shared
        // filter set. Keyboard height tracking is attached using the screen height.
        et_title.setFilters(EmojiInputFilters.createFilters(30));
        richEditer.setFilters(EmojiInputFilters.filters);
        KeyboardHeightObserver
                .attach(ReleaseInformationActivity.this,
                        DensityUtil.getScreenHeight(ReleaseInformationActivity.this));

        richEditer.setFontSize(14);     //设置富文本字体
    }

}
