/*
 * Supplies IntelligenceMenu rows to a ListView, each showing an icon, a name and a status text
 * taken from the item at that position. Row views are recycled. A view is inflated only when the
 * ListView offers none, and its three child views are then cached in a MenuViewHolder stored as
 * the view's tag. The list is held by reference, so what the rows show follows whatever list was
 * last handed in.
 */
package valmetec.wristband.demo.library.ui.intelligence.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.mvp.library.bean.IntelligenceMenu;

public class MoreIntelligenceAdapter extends BaseAdapter {

    /**
     * The empty list is replaced by the constructor's argument at once.
     */
    ArrayList<IntelligenceMenu> menuList = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    public MoreIntelligenceAdapter(Context context,
                                   LayoutInflater inflater,
                                   ArrayList<IntelligenceMenu> menuList) {
        this.context = context;
        this.inflater = inflater;
        this.menuList = menuList;
    }

    /**
     * Keeps the caller's reference; the caller must call notifyDataSetChanged afterwards, as
     * setMenuAdapter does.
     */
    public void setIntelligenceMenuList(ArrayList<IntelligenceMenu> menuList) {
        this.menuList = menuList;
    }

    @Override
    public int getCount() {
        // menuList is sized directly here, so it must be non-null whenever the ListView asks for a
        // count.
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList == null ? null : menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes whenever the list order changes.
        return menuList == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder menuViewHolder = null;
        if (convertView == null) {
            // Passing parent with false gives the row the ListView's layout params without
            // attaching it, since ListView adds the row itself.
            convertView = inflater.inflate(R.layout.item_intelligence_more_menu_list, parent, false);

            menuViewHolder = new MenuViewHolder();
            menuViewHolder.icon = convertView.findViewById(R.id.item_intelligence_more_menu_icon);
            menuViewHolder.menuName = convertView.findViewById(R.id.item_intelligence_more_menu_name);
            menuViewHolder.menuStatus = convertView.findViewById(R.id.item_intelligence_more_menu_statue);

            convertView.setTag(menuViewHolder);
        } else {
            // A recycled view always carries the holder set when it was inflated above.
            menuViewHolder = (MenuViewHolder) convertView.getTag();
        }

        // With an empty list nothing is bound, but getCount is then zero, so no row is requested.
        if (menuList != null && menuList.size() != 0) {
                // menuIcon is used as a drawable resource id.
                menuViewHolder.icon.setImageResource(menuList.get(position).menuIcon);
                menuViewHolder.menuName.setText(menuList.get(position).menuName);
                menuViewHolder.menuStatus.setText(menuList.get(position).menuStatus);
        }

        return convertView;
    }

    private class MenuViewHolder {
        ImageView icon;
        TextView menuName;
        TextView menuStatus;
    }
}
