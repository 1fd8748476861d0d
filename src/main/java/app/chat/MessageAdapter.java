/*
 * RecyclerView adapter that draws chat messages as bubbles. The public messages list is the data,
 * and callers change it directly. onCreateViewHolder inflates one row per holder. onBindViewHolder
 * styles each row by whether the sender is support, and turns the UTC ISO timestamp into a local
 * HH:mm label.
 */
package app.chat;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.minobex.simple.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.support.ChatMessage;
import androidx.recyclerview.widget.RecyclerView;

public final class MessageAdapter extends RecyclerView.Adapter {
    /**
     * A raw list whose elements onBindViewHolder casts to ChatMessage, so any other element type
     * throws when it is bound.
     */
    public final ArrayList messages = new ArrayList();
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final SimpleDateFormat isoFormat;

    public MessageAdapter() {
        // The Z in the pattern is quoted text, so this UTC zone is what makes stamps parse as UTC,
        // while timeFormat keeps the device zone. For example, 14:05 UTC shows as 15:05 on a
        // device one hour ahead.
        isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        ChatMessage msg = (ChatMessage) messages.get(position);
        // This is an exact, case-sensitive match, so any other sender, including null, gets the
        // own-message styling.
        boolean esSoporte = "soporte".equals(msg.sender);

        holder.messageText.setText(msg.text);

        String horaFinal = "";
        // A null sentAt shows Enviando..., and a stamp that fails to parse leaves the label empty
        // instead of failing the bind.
        if (msg.sentAt == null) {
            horaFinal = "Enviando...";
        } else {
            try {
                Date date = isoFormat.parse(msg.sentAt);
                if (date != null) horaFinal = timeFormat.format(date);
            } catch (ParseException ignored) {}
        }
        holder.timeText.setText(horaFinal);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.bubbleContainer.getLayoutParams();

        // Both branches set visibility, background, both text colors and gravity, so a recycled
        // holder keeps nothing from its earlier message.
        if (esSoporte) {
            holder.senderText.setVisibility(View.VISIBLE);
            holder.senderText.setText("Soporte Orvantel");
            holder.bubbleContainer.setBackgroundResource(R.drawable.bg_bubble_theirs);
            holder.messageText.setTextColor(holder.itemView.getContext().getColor(R.color.support_ink));
            holder.timeText.setTextColor(holder.itemView.getContext().getColor(R.color.support_ink_soft));
            params.gravity = Gravity.START;
        } else {
            holder.senderText.setVisibility(View.GONE);
            holder.bubbleContainer.setBackgroundResource(R.drawable.bg_bubble_mine);
            holder.messageText.setTextColor(Color.WHITE);
            holder.timeText.setTextColor(Color.parseColor("#B3FFFFFF")); // Blanco transparente para la hora
            params.gravity = Gravity.END;
        }

        // Setting the changed params back requests a layout so the new gravity takes effect.
        holder.bubbleContainer.setLayoutParams(params);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_support_message, viewGroup, false);
        return new MessageViewHolder(view);
    }
}
