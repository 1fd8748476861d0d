/*
 * Holds the views of the home screen layout, received once through the constructor and never
 * reassigned. Most views are stored under two field names that refer to the same object, for
 * example rootView and rootLayout, or recyclerView and promotionsPager, so code using either name
 * acts on one view. The nested BalanceCard regroups the views of the top frame binding under names
 * for the values they display, and it is built inside the constructor from contentTop.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenFrameBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import services.ServicesSectionBinding;

/**
 * Binding of fragment_home. Some views are also reachable under the names the listeners and
 * observers use (rootLayout, collapsibleSection, balanceCard, bonusRow, infoRow, promotionsPager...).
 */
public final class FragmentHomeBinding {
    /**
     * rootView and rootLayout are the same LinearLayout, so a change made through one is seen
     * through the other.
     */
    public final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final LinearLayout bonosContent;
    public final LinearLayout collapsibleSection;
    public final MaterialCardView btnAdelanta;
    public final MaterialButton btnBonos;
    public final ImageButton btnDropDown;
    public final ImageButton collapseArrow;
    public final MaterialButton btnLlamar;
    public final MaterialCardView btnRecargar;
    public final MaterialButton btnSolicitarAdelanto;
    public final MaterialCardView btnTransferir;
    public final ServicesSectionBinding contServices;
    public final LinearLayout contentIlimitados;
    public final LinearLayout infoRow;
    public final LinearLayout contentNacional;
    public final LinearLayout bonusRow;
    public final ScreenFrameBinding contentTop;
    /**
     * Not passed in: it is derived from contentTop when the binding is built, so it always reads
     * the same frame binding as contentTop.
     */
    public final BalanceCard balanceCard;
    public final Spinner listAdelanta;
    public final Spinner listLlamadas;
    public final Button moreOptions;
    public final RecyclerView recyclerView;
    /**
     * Same RecyclerView object as recyclerView; an adapter set through either name is the one both
     * show.
     */
    public final RecyclerView promotionsPager;
    public final MaterialCardView showBonos;
    public final TextView textBonosCu;
    public final TextView bonusText;
    public final TextView textExpireBonosCu;
    public final TextView bonusDateText;
    public final TextView textExpireIlimitado;
    public final TextView infoDateText;
    public final TextView textIlimitado;
    public final TextView infoText;

    /**
     * Every argument is stored as given with no null checks, except contentTop, which must be
     * non-null because BalanceCard reads its fields during construction.
     */
    public FragmentHomeBinding(LinearLayout rootView, LinearLayout bonosContent, MaterialCardView btnAdelanta,
                               MaterialButton btnBonos, ImageButton btnDropDown, MaterialButton btnLlamar,
                               MaterialCardView btnRecargar, MaterialButton btnSolicitarAdelanto,
                               MaterialCardView btnTransferir, ServicesSectionBinding contServices,
                               LinearLayout contentIlimitados, LinearLayout contentNacional,
                               ScreenFrameBinding contentTop, Spinner listAdelanta, Spinner listLlamadas,
                               Button moreOptions, RecyclerView recyclerView, MaterialCardView showBonos,
                               TextView textBonosCu, TextView textExpireBonosCu, TextView textExpireIlimitado,
                               TextView textIlimitado) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.bonosContent = bonosContent;
        // collapsibleSection is bonosContent and collapseArrow is btnDropDown, so toggling
        // visibility or rotation under either name affects the same view.
        this.collapsibleSection = bonosContent;
        this.btnAdelanta = btnAdelanta;
        this.btnBonos = btnBonos;
        this.btnDropDown = btnDropDown;
        this.collapseArrow = btnDropDown;
        this.btnLlamar = btnLlamar;
        this.btnRecargar = btnRecargar;
        this.btnSolicitarAdelanto = btnSolicitarAdelanto;
        this.btnTransferir = btnTransferir;
        this.contServices = contServices;
        this.contentIlimitados = contentIlimitados;
        this.infoRow = contentIlimitados;
        this.contentNacional = contentNacional;
        this.bonusRow = contentNacional;
        this.contentTop = contentTop;
        // Built after contentTop is assigned; a null contentTop throws NullPointerException here
        // and the binding is never created.
        this.balanceCard = new BalanceCard(contentTop);
        this.listAdelanta = listAdelanta;
        this.listLlamadas = listLlamadas;
        this.moreOptions = moreOptions;
        this.recyclerView = recyclerView;
        this.promotionsPager = recyclerView;
        this.showBonos = showBonos;
        this.textBonosCu = textBonosCu;
        this.bonusText = textBonosCu;
        this.textExpireBonosCu = textExpireBonosCu;
        this.bonusDateText = textExpireBonosCu;
        this.textExpireIlimitado = textExpireIlimitado;
        this.infoDateText = textExpireIlimitado;
        this.textIlimitado = textIlimitado;
        this.infoText = textIlimitado;
    }

    /**
     * The text views of the top cards (content_top) by what they show: saldo, recharge limit, data,
     * minutes and SMS with their expiry lines.
     */
    public static final class BalanceCard {
        /**
         * creditText, timeText, timeExpiryText, countText and countExpiryText are typed View, so
         * code that sets their text must cast them to TextView first.
         */
        public final View creditText;
        public final TextView statusText;
        public final TextView amountText;
        public final TextView amountExpiryText;
        public final View timeText;
        public final View timeExpiryText;
        public final View countText;
        public final View countExpiryText;

        /**
         * Only the enclosing binding constructs it; each field copies one view of the frame
         * binding, for example amountText is top.titleText and amountExpiryText is
         * top.titleTextView2.
         */
        BalanceCard(ScreenFrameBinding top) {
            this.creditText = top.infoText;
            this.statusText = top.messageText;
            this.amountText = top.titleText;
            this.amountExpiryText = top.titleTextView2;
            this.timeText = top.footerView;
            this.timeExpiryText = top.rowFirst;
            this.countText = top.checkBoxView;
            this.countExpiryText = top.secondRow;
        }
    }
}
