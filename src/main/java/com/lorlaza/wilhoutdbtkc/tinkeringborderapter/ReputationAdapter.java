/*
 * Supplies rows for an AdapterView from a list of strings, but each row shows only an image.
 * getView inflates a layout looked up by name through DeviceUtils.getResourceId and picks one of
 * two drawables by comparing the row position with selectedPosition. Inflated rows keep a
 * ViewHolder in their tag, so recycled rows skip the view lookup. A new selectedPosition affects a
 * row only when getView next runs for it.
 */
package com.lorlaza.wilhoutdbtkc.tinkeringborderapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;

import java.util.List;

/**
 * 名声/声望适配器
 */
public class ReputationAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * Positions start at 0, so -1 sends every row to the second drawable; with 2, rows 0, 1 and 2
     * get the first drawable.
     */
    public int selectedPosition = -1;// 没有选中时

    public ReputationAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(DeviceUtils.getResourceId(context, "layout", "shockedunderminingtem"),
                    parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(DeviceUtils.getResourceId(context, "id", "mfwgt_good_reputation_image"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 位置小于等于选中位置时与其余位置使用不同的图片
        if (position <= selectedPosition) {
            holder.icon.setImageResource(DeviceUtils.getResourceId(context, "drawable", "signethow"));
        } else {
            holder.icon.setImageResource(DeviceUtils.getResourceId(context, "drawable", "ownide"));
        }

        return convertView;
    }

    public class ViewHolder {
        ImageView icon;
    }
}
