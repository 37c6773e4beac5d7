/*
 * Feeds a ListView with one row per AppNotify entry, showing its icon, its name and an on/off
 * check background. The activity creates it once with a list and later replaces the list through
 * setAppNotifyList, then calls notifyDataSetChanged itself. The adapter keeps the caller's list
 * object, not a copy.
 */
package valmetec.wristband.demo.library.ui.intelligence.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.mvp.library.bean.AppNotify;

/**
 * 应用提醒列表适配器
 */
public class AppNotifyAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<AppNotify> appNotifyList = new ArrayList<AppNotify>();

    public AppNotifyAdapter(LayoutInflater inflater, ArrayList<AppNotify> list){
        this.inflater = inflater;
        this.appNotifyList = list;
    }

    /**
     * Does not redraw anything; the caller must call notifyDataSetChanged afterwards.
     */
    public void setAppNotifyList(ArrayList<AppNotify> list){
        this.appNotifyList = list;
    }

    @Override
    public int getCount() {
        return appNotifyList.size();
    }

    @Override
    public Object getItem(int position) {
        return appNotifyList == null ? null : appNotifyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return appNotifyList == null ? 0 : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MenuViewHolder menuViewHolder;
        // A row is inflated only when no recycled view is given; the holder stored in the tag
        // avoids repeating findViewById when a row is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.item_app_notify_list, parent,false);
            menuViewHolder = new MenuViewHolder();
            menuViewHolder.appIcon = view.findViewById(R.id.item_app_notify_icon);
            menuViewHolder.appName = view.findViewById(R.id.item_app_notify_name);
            menuViewHolder.appCheck = view.findViewById(R.id.item_app_notify_statue);
            view.setTag(menuViewHolder);
        }else{
            menuViewHolder = (MenuViewHolder) view.getTag();
        }
        // With a null or empty list, the row is returned without being filled.
        if(appNotifyList == null || appNotifyList.size() == 0){
            return view;
        }
        menuViewHolder.appIcon.setImageResource(appNotifyList.get(position).appIcon);
        menuViewHolder.appName.setText(appNotifyList.get(position).appName);
        // True shows the pressed check background and false the normal one; this is set on every
        // bind, so a recycled row never keeps its old state.
        if(appNotifyList.get(position).appStatus) {
            menuViewHolder.appCheck.setBackgroundResource(R.drawable.check_press);
        }else{
            menuViewHolder.appCheck.setBackgroundResource(R.drawable.check_normal);
        }
        return view;
    }

    private class MenuViewHolder {
        ImageView appIcon;
        TextView appName,appCheck;
    }

}
