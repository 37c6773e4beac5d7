/*
 * Feeds a ListView with search results. setDataList swaps in a fresh copy and asks the list to
 * redraw. getView then binds each result's name and address to the two text lines of the
 * platform's two-line row, reusing recycled rows.
 */
package yuan.blekit.library.scan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.inuker.bluetooth.library.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The bands a search found: name over MAC address.
 */
public class DeviceListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Starts empty, so getCount returns 0 before the first setDataList call.
     */
    private List<SearchResult> mDataList = new ArrayList<>();

    public DeviceListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows a copy of the list, so later changes to the caller's list show only on the next call.
     */
    public void setDataList(List<SearchResult> dataList) {
        // A null list throws NullPointerException here, since ArrayList's copy constructor needs a
        // collection.
        mDataList = new ArrayList<>(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when the list has none to recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        SearchResult device = mDataList.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(device.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(device.getAddress());
        return convertView;
    }
}
