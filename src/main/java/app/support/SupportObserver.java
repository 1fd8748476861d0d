/*
 * One Observer class bound to a SupportActivity, serving three value streams selected by kind: 0
 * takes a message list into the chat adapter, 1 takes a status string and restyles the status
 * text, dot and bars, and any other kind takes a text to show as a long toast.
 */
package app.support;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.MessageAdapter;

import com.minobex.simple.R;
import com.minobex.simple.activities.support.SupportActivity;

import java.util.ArrayList;
import java.util.List;

public final class SupportObserver implements Observer {
    public final int kind;
    public final SupportActivity activity;

    public SupportObserver(SupportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                MessageAdapter adapter = activity.adapter;
                ArrayList messages = adapter.messages;
                // Replaces the adapter's list contents in place and redraws everything rather than
                // computing item changes.
                messages.clear();
                messages.addAll(list);
                adapter.notifyDataSetChanged();
                // Scrolls to the newest message only when the list has one; an empty list would
                // give position -1.
                if (!list.isEmpty()) {
                    ((RecyclerView) activity.binding.messageList).scrollToPosition(list.size() - 1);
                    return;
                }
                return;
            case 1:
                String status = (String) obj;
                activity.getClass();
                // Only the exact string cerrado counts as closed; null or any other value shows
                // the open state.
                boolean closed = "cerrado".equals(status);
                activity.binding.statusText.setText(closed ? "Ticket cerrado" : "Ticket abierto");
                activity.binding.statusText.setTextColor(activity.getColor(closed ? R.color.support_dot_closed : R.color.support_dot_open));
                activity.binding.statusDot.setBackgroundResource(R.drawable.bg_dot);
                activity.binding.statusDot.getBackground().setTint(activity.getColor(closed ? R.color.support_dot_closed : R.color.support_dot_open));
                // The closed bar and the input bar are always shown one at a time.
                activity.binding.closedBar.setVisibility(closed ? View.VISIBLE : View.GONE);
                activity.binding.inputBar.setVisibility(!closed ? View.VISIBLE : View.GONE);
                return;
            default:
                String message = (String) obj;
                activity.getClass();
                if (message != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
        }

    }

}
