/*
 * One RecyclerView adapter serves three lists, chosen by the constructor that runs: kind 0 lists
 * saved accounts for SavedAccountsSheet, kind 1 lists cell towers for a SignalCallback, and kind 2
 * lists promotions with a Context. The kind then selects the layout in onCreateViewHolder and the
 * binding in onBindViewHolder. It also decides how ActionClickListener casts owner later, so items
 * must hold the element type for that kind. Row taps go to ActionClickListener with codes 0, 2 and
 * 5, and account deletions go to DeleteCredentialListener.
 */
package elvetix.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.account2.Account;
import app.binding.item.ItemBinding;
import app.glide.SvgSoftwareLayerSetter;
import app.promotions.Promotion;
import app.promotions.ui.PromotionViewHolder;
import app.recycler.RecyclerAdapter;
import app.recycler.ViewHolderBase;
import app.signal.holders.TowerViewHolder;
import cell.CellData;
import gauge.SignalQuality;
import app.signal.ui.SignalCallback;
import app.signal2.SignalUtils;
import app.views.ViewBindings;

import com.minobex.simple.R;
import com.bumptech.glide.AppRequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.MaskableFrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class SavedAccountsAdapter extends RecyclerAdapter {

    /**
     * Holds the list reference passed in; DeleteCredentialListener removes entries from it
     * directly before notifying the observer.
     */
    public final List items;
    /**
     * The sheet, SignalCallback or Context, depending on kind; listeners cast it back to that
     * type.
     */
    public final Object owner;
    /**
     * 0 for accounts, 1 for towers, 2 for promotions; fixed at construction.
     */
    public final int kind;

    public SavedAccountsAdapter(SavedAccountsSheet sheet, ArrayList items) {
        this.kind = 0;
        this.owner = sheet;
        this.items = items;
    }

    public SavedAccountsAdapter(ArrayList items, SignalCallback callback) {
        this.kind = 1;
        this.items = items;
        this.owner = callback;
    }

    public SavedAccountsAdapter(Context context, List promotions) {
        this.kind = 2;
        this.items = promotions;
        this.owner = context;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        switch (this.kind) {
            case 0:
                SavedAccountViewHolder savedAccountViewHolder = (SavedAccountViewHolder) viewHolder;
                Account account = (Account) this.items.get(position);
                savedAccountViewHolder.username.setText(account.name);
                savedAccountViewHolder.lastTime.setText(account.cookies);
                savedAccountViewHolder.itemView.setOnClickListener(new ActionClickListener(this, 0, account));
                // The position is captured at bind time; after a deletion the remaining rows are
                // rebound, so their listeners get current positions.
                savedAccountViewHolder.deleteButton.setOnClickListener(new DeleteCredentialListener(this, account, position));
                return;
            case 1:
                TowerViewHolder towerViewHolder = (TowerViewHolder) viewHolder;
                CellData cell = (CellData) this.items.get(position);
                TextView tvType = towerViewHolder.type;
                TextView tvSignal = towerViewHolder.signal;
                TextView tvQualityPill = towerViewHolder.qualityPill;
                TextView tvId = towerViewHolder.id;
                String typeLabel = cell.getLabel();
                int pci = cell.pci;
                int technology = cell.technology;
                tvType.setText(typeLabel);
                
                // A registered cell shows its Cell ID and LAC/TAC. Otherwise only technology 3
                // with a known PCI (not -1) shows the PCI, and the line is hidden for every other
                // case.
                if (cell.registered) {
                    tvId.setVisibility(View.VISIBLE);
                    tvId.setText("Cell ID: " + cell.cellId + "  ·  LAC/TAC: " + cell.lacOrTac);
                } else if (technology == 3 && pci != -1) {
                    tvId.setVisibility(View.VISIBLE);
                    tvId.setText("PCI: " + pci);
                } else {
                    tvId.setVisibility(View.GONE);
                }
                
                // Integer.MIN_VALUE marks an unknown level; the signal text then becomes a dash
                // and the quality pill is hidden.
                if (cell.dbm != Integer.MIN_VALUE) {
                    tvSignal.setText(cell.dbm + " dBm");
                    SignalQuality quality = SignalUtils.qualityFor(technology, cell.dbm);
                    tvQualityPill.setVisibility(View.VISIBLE);
                    
                    String label;
                    int color;
                    // Ordinal 3 gets the top label, 2 and 1 get the middle ones, and anything else
                    // falls to "Mala"; e.g. ordinal 2 gives "Buena" with its own color.
                    switch (quality.ordinal()) {
                        case 3: label = "Excelente"; color = Color.parseColor("#00C896"); break;
                        case 2: label = "Buena"; color = Color.parseColor("#049D75"); break;
                        case 1: label = "Regular"; color = Color.parseColor("#F06331"); break;
                        default: label = "Mala"; color = Color.parseColor("#E5484D"); break;
                    }
                    tvQualityPill.setText(label);
                    // mutate() gives this row its own drawable state, so recoloring does not
                    // change other views that share the background. The fill uses the label color
                    // at alpha 40 of 255, and the text uses the full color.
                    GradientDrawable gd = (GradientDrawable) tvQualityPill.getBackground().mutate();
                    gd.setColor(Color.argb(40, Color.red(color), Color.green(color), Color.blue(color)));
                    tvQualityPill.setTextColor(color);
                } else {
                    tvSignal.setText("—");
                    tvQualityPill.setVisibility(View.GONE);
                }
                towerViewHolder.itemView.setOnClickListener(new ActionClickListener(this, 2, cell));
                return;
            default:
                Context context = (Context) this.owner;
                // Kind 2 binds only PromotionViewHolder instances; any other holder is left
                // untouched.
                if (viewHolder instanceof PromotionViewHolder) {
                    ItemBinding binding = ((PromotionViewHolder) viewHolder).binding;
                    Promotion promotion = (Promotion) this.items.get(position);
                    // The raster image is loaded center-cropped with no animation, and the SVG is
                    // loaded as a PictureDrawable with SvgSoftwareLayerSetter as its listener; any
                    // exception during setup is rethrown unchecked.
                    try {
                        ((AppRequestBuilder) ((AppRequestBuilder) com.bumptech.glide.GlideApp.with(context).loadString(promotion.imageUrl).applyCenterCrop()).applyNoAnimation())
                                .into((ImageView) binding.image);
                        com.bumptech.glide.GlideApp.with(context).builderAs(PictureDrawable.class).setRequestListener(new SvgSoftwareLayerSetter())
                                .loadUri(Uri.parse(promotion.svgUrl)).into((ImageView) binding.svgImage);
                        binding.frame.setOnClickListener(new ActionClickListener(this, 5, promotion));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                return;
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                // The lookups are done once per holder, so binding only sets text and listeners.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_saved_accounts, parent, false);
                SavedAccountViewHolder savedAccountViewHolder = new SavedAccountViewHolder(view);
                savedAccountViewHolder.lastTime = (TextView) view.findViewById(R.id.tvSavedLastTime);
                savedAccountViewHolder.username = (TextView) view.findViewById(R.id.tvSavedUsername);
                savedAccountViewHolder.deleteButton = (MaterialButton) view.findViewById(R.id.btnDeleteAccount);
                return savedAccountViewHolder;
            case 1:
                View towerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tower, parent, false);
                TowerViewHolder towerViewHolder = new TowerViewHolder(towerView);
                towerViewHolder.type = (TextView) towerView.findViewById(R.id.tvType);
                towerViewHolder.id = (TextView) towerView.findViewById(R.id.tvId);
                towerViewHolder.signal = (TextView) towerView.findViewById(R.id.tvSignal);
                towerViewHolder.qualityPill = (TextView) towerView.findViewById(R.id.tvQualityPill);
                return towerViewHolder;
            default:
                View promoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotions, parent, false);
                // id holds the ID being looked up so the exception below names the view that is
                // missing.
                int id = R.id.carousel_image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(promoView, id);
                if (imageView != null) {
                    MaskableFrameLayout frame = (MaskableFrameLayout) promoView;
                    id = R.id.svgImage;
                    ImageView svgImageView = (ImageView) ViewBindings.findChildViewById(promoView, id);
                    if (svgImageView != null) {
                        ItemBinding binding = new ItemBinding(frame, imageView, frame, svgImageView, 20);
                        return new PromotionViewHolder(binding);
                    }
                }
                // Reached when either child is absent; id still holds the lookup that failed, e.g.
                // svgImage when the carousel image was found.
                String resourceName = promoView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
