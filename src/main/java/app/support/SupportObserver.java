package app.support;

import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.MessageAdapter;

import com.minobex.simple.R;
import com.minobex.simple.activities.support.SupportActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind picks the observed value: 0 the message list, 1 the ticket status, otherwise an optional
 * toast text.
 */
public final class SupportObserver implements h0_2 {
    public final int kind;
    public final SupportActivity activity;

    public SupportObserver(SupportActivity supportActivity, int kind) {
        this.kind = kind;
        this.activity = supportActivity;
    }
    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                MessageAdapter chatMessageAdapter = activity.adapter;
                ArrayList arrayList = chatMessageAdapter.messages;
                // The adapter list is replaced in place, then the adapter is notified.
                arrayList.clear();
                arrayList.addAll(list);
                chatMessageAdapter.a.b();
                if (!list.isEmpty()) {
                    ((RecyclerView) activity.binding.messageList).scrollToPosition(list.size() - 1);
                    return;
                }
                return;
            case 1:
                String str = (String) obj;
                int screenId = SupportActivity.SCREEN_ID;
                activity.getClass();
                // Only the exact string "cerrado" counts as closed; any other value, including
                // null, shows open.
                boolean closed = "cerrado".equals(str);
                activity.binding.statusText.setText(closed ? "Ticket cerrado" : "Ticket abierto");
                activity.binding.statusText.setTextColor(activity.getColor(closed ? R.color.support_dot_closed : R.color.support_dot_open));
                activity.binding.statusDot.setBackgroundResource(R.drawable.bg_dot);
                activity.binding.statusDot.getBackground().setTint(activity.getColor(closed ? R.color.support_dot_closed : R.color.support_dot_open));
                ((LinearLayout) activity.binding.closedBar).setVisibility(closed ? 0 : 8);
                ((LinearLayout) activity.binding.inputBar).setVisibility(!closed ? 0 : 8);
                return;
            default:
                String str2 = (String) obj;
                int toastScreenId = SupportActivity.SCREEN_ID;
                activity.getClass();
                // A null value means there is nothing to show.
                if (str2 != null) {
                    Toast.makeText(activity, str2, 1).show();
                    return;
                }
                return;
        }

    }

}
