/*
 * Shows a list of WMessage items in a RecyclerView. Each new row is inflated from
 * item_message_list, and binding copies a message's title, message and Date fields into that row's
 * three TextViews.
 */
package valmetec.wristband.demo.library.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.bean.WMessage;

/**
 * 消息列表适配器: one row per message with its title, text and date.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, so its changes show once the adapter is notified.
     */
    private ArrayList<WMessage> messageList;

    public MessageAdapter(ArrayList<WMessage> messageList) {
        this.messageList = messageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // gives the row the right layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WMessage message = messageList.get(position);
        holder.title.setText(message.title);
        holder.message.setText(message.message);
        holder.date.setText(message.Date);
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * The three text views are looked up once per inflated row, so binding a recycled row only
     * sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView message;
        TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_message_title);
            message = itemView.findViewById(R.id.item_message_text);
            date = itemView.findViewById(R.id.item_message_date);
        }
    }
}
