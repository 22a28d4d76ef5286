// Stand-in for MPAndroidChart: the data sets of a line chart. The 2.x form LineData(xVals, set) also carries x labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();
    private List<String> xVals;

    public LineData(ILineDataSet... sets) {
        dataSets.addAll(Arrays.asList(sets));
    }

    public LineData(List<String> xVals, ILineDataSet set) {
        this(set);
        this.xVals = xVals;
    }

    public List<ILineDataSet> getDataSets() { return dataSets; }

    public List<String> getXVals() { return xVals; }

    public int getDataSetCount() { return dataSets.size(); }

    public void addDataSet(ILineDataSet set) {
        if (set != null) dataSets.add(set);
    }

    public void clearValues() { dataSets.clear(); }

    public int getEntryCount() {
        int n = 0;
        for (ILineDataSet s : dataSets) n += s.getEntryCount();
        return n;
    }

    public float getYMin() { float m = Float.MAX_VALUE; for (ILineDataSet s : dataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getYMin()); return m; }

    public float getYMax() { float m = -Float.MAX_VALUE; for (ILineDataSet s : dataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getYMax()); return m; }

    public float getXMin() { float m = Float.MAX_VALUE; for (ILineDataSet s : dataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getXMin()); return m; }

    public float getXMax() { float m = -Float.MAX_VALUE; for (ILineDataSet s : dataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getXMax()); return m; }

    public void setDrawValues(boolean enabled) {
        // Only LineDataSet instances are changed; the library calls setDrawValues on every data
        // set.
        for (ILineDataSet s : dataSets) if (s instanceof LineDataSet) ((LineDataSet) s).setDrawValues(enabled);
    }

    /** The entry at the highlight's x in its data set, or null. */
    public Entry getEntryForHighlight(Highlight h) {
        // A null highlight gives null here, where the library throws; only x is matched, so the
        // first entry at that x wins, while the library also checks y.
        if (h == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= dataSets.size()) return null;
        ILineDataSet s = dataSets.get(h.getDataSetIndex());
        for (int i = 0; i < s.getEntryCount(); i++) if (s.getEntryForIndex(i).getX() == h.getX()) return s.getEntryForIndex(i);
        return null;
    }
}
