/*
 * Holds the four views of one chat row, looked up once in the constructor, so MessageAdapter can
 * restyle the bubble, sender, text and time on every bind without searching again.
 */
package app.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minobex.simple.R;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final LinearLayout bubbleContainer;
    public final TextView senderText;
    public final TextView timeText;

    /**
     * The view must come from item_support_message, or the lookups below return null.
     */
    public MessageViewHolder(View view) {
        super(view);
        bubbleContainer = view.findViewById(R.id.bubbleContainer);
        senderText = view.findViewById(R.id.tvRemitente);
        messageText = view.findViewById(R.id.tvTexto);
        timeText = view.findViewById(R.id.tvHora);
    }
}
