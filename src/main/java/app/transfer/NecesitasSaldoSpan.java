/*
 * A clickable text span that opens a fixed web page in a viewer on tap and draws its text in a
 * fixed color without an underline.
 */
package app.transfer;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class NecesitasSaldoSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.etecsa.cu/es/movil/necesitas-saldo"));
        widget.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link styling first, so the two calls after it override its
        // color and underline.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#0066CC"));
        ds.setUnderlineText(false);
    }
}
