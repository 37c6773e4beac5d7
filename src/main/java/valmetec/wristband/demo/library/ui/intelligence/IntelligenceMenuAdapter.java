/*
 * Adapts a list of IntelligenceMenu items to grid cells, each showing an icon, a name and a status
 * read directly from the item's fields. IntelligenceFragment creates it on the first list and
 * calls setIntelligenceMenuList with notifyDataSetChanged for later lists. Cells are recycled
 * through a view holder kept in each cell's tag.
 */
package valmetec.wristband.demo.library.ui.intelligence;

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

public class IntelligenceMenuAdapter extends BaseAdapter {

    /**
     * Stored but not read by any method shown here.
     */
    Context context;
    LayoutInflater inflater;
    /**
     * The constructor replaces this default list. getCount calls size() directly, so the list is
     * expected to be non-null.
     */
    ArrayList<IntelligenceMenu> menuList = new ArrayList<>();

    public IntelligenceMenuAdapter(Context context,LayoutInflater inflater,ArrayList<IntelligenceMenu> menuList) {
        this.context = context;
        this.inflater = inflater;
        this.menuList = menuList;
    }
    /**
     * Only the reference changes; the grid redraws only after the caller's notifyDataSetChanged.
     */
    public void setIntelligenceMenuList(ArrayList<IntelligenceMenu> menuList){
        this.menuList = menuList;
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList == null ? null : menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position, so ids change when the list order changes.
        return menuList == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder menuViewHolder;
        // Inflates a cell only when none is recycled and caches its icon, name and status views in
        // the tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_intelligence_menu_list, parent, false);
            menuViewHolder = new MenuViewHolder();
            menuViewHolder.icon = convertView.findViewById(R.id.item_intelligence_menu_icon);
            menuViewHolder.menuName = convertView.findViewById(R.id.item_intelligence_menu_name);
            menuViewHolder.menuStatus = convertView.findViewById(R.id.item_intelligence_menu_statue);
            convertView.setTag(menuViewHolder);
        } else {
            menuViewHolder = (MenuViewHolder) convertView.getTag();
        }
        if(menuList != null && menuList.size() != 0) {
            // menuIcon is passed to setImageResource, so it must be a drawable resource id.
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
