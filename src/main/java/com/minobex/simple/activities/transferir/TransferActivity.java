/*
 * Builds the money-transfer screen. onCreate inflates the layout and looks up every required view
 * by id, throwing a NullPointerException that names the first missing one. It then wraps the found
 * views in a binding and wires the toolbar, back handling, click, text and checkbox listeners, two
 * view models and the SIM-slot helpers. It also subscribes to the "SALDO" balance query for the
 * selected slot and, if a password is stored, decrypts it with a Tink AEAD key and prefills it.
 * hideSummary is a static helper that animates the summary card out and resets its amounts to "0
 * CUP".
 */
package com.minobex.simple.activities.transferir;

import app.sim.SimCardManager;

import sim.TransferUssdSender;

import databinding.ActivityTransferirBinding;

import app.transfer.TransferViewModel;

import app.transfer.TransferClickListener;

import app.transfer.ContactPickerCallback;

import app.transfer.NecesitasSaldoSpan;

import app.transfer.TransferObserver;

import app.listeners.ListenerHolder;

import app.redes.listeners.ToggleListener;

import app.redes.listeners.InputWatcher;

import app.account2.AccountStore;

import app.account2.SqlUtils;

import balance.BalanceViewModel;

import contacts.TransferUssdLauncher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.minobex.simple.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.result.ActivityResultLauncher;

import i.BaseActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;


/**
 * Every instance field is assigned only in onCreate, after all required views are found; before
 * that, or if onCreate throws, they are null.
 */
public class TransferActivity extends BaseActivity {

    public static final int DEFAULT_FEE = 0;

    /**
     * Static, so a single value is shared by every TransferActivity instance and outlives
     * recreation of the activity for as long as the process lives; it starts at 0.0.
     */
    public static double balance = 0.0;


    /**
     * Its selectedSimSlot() value picks the SIM for both simManager and the balance query, so it
     * has to exist before either is built.
     */
    public AccountStore sessionManager;
    public TransferViewModel transferViewModel;
    public TransferUssdLauncher contactHelper;
    /**
     * Holds a TransferUssdSender given its own ContactPickerCallback instance, separate from the
     * one registered with pickContactLauncher.
     */
    public TransferUssdSender numberPicker;
    /**
     * Registered in onCreate, before the activity reaches STARTED, which is when activity-result
     * registration must happen.
     */
    public ActivityResultLauncher pickContactLauncher;
    public SimCardManager simManager;
    public BalanceViewModel balanceViewModel;
    /**
     * Holds the views found in onCreate; views that are only checked for presence (appbar, icon,
     * subtitle, title, title_saldo) are not passed into it.
     */
    public ActivityTransferirBinding binding;

    /**
     * Static with the activity passed in; it dereferences activity.binding, so calling it before
     * onCreate has assigned the binding throws a NullPointerException.
     */
    public static void hideSummary( TransferActivity activity ) {
        // When the card is already hidden, returning here skips starting a transition and leaves
        // the amount texts as they are, so repeated calls do nothing.
        if ( activity.binding.contentResumen.getVisibility() == View.GONE )
            return;
        TransitionSet transition = new TransitionSet();
        // Mode 2 is Fade.OUT, so the card fades out while the Slide moves it toward the bottom
        // edge; both run together for 200 ms on an accelerating curve.
        transition.addTransition( new Fade( 2 ) );
        transition.addTransition( new Slide( Gravity.BOTTOM ) );
        transition.setDuration( 200 );
        transition.setInterpolator( new AccelerateInterpolator() );
        // Rooting the delayed transition at the card's parent animates both the visibility change
        // below and the relayout of the card's siblings; it has to start before the visibility
        // change so the starting state is captured.
        TransitionManager.beginDelayedTransition( ( ViewGroup ) activity.binding.contentResumen.getParent(), transition );
        activity.binding.contentResumen.setVisibility( View.GONE );
        // Both summary texts go back to "0 CUP" only when the card was actually visible and is now
        // hidden.
        activity.binding.textMonto.setText( "0 CUP" );
        activity.binding.textSaldoRestante.setText( "0 CUP" );
    }


    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        // Must be called; the framework throws if an activity's onCreate skips the superclass
        // call.
        super.onCreate( savedInstanceState );

        // Infla el layout de la actividad
        // The view is inflated with a null parent and not attached, so it is the root that
        // setContentView receives below.
        View view = getLayoutInflater().inflate( R.layout.activity_transferir, null, false );

        // Busca cada vista requerida; si falta alguna se lanza una excepción con su id
        int missingId = R.id.appbar;
        // Each step stores the id it is about to look up in missingId before the lookup. When a
        // lookup returns null, its block is skipped, control falls out of every enclosing block to
        // the throw at the end, and the message names exactly that id. For example, if etNumber is
        // absent, missingId holds R.id.etNumber when the chain stops. The appbar result is only
        // tested, not kept.
        if ( ( AppBarLayout ) xc.LibraryHelpers.findChildViewById( view, R.id.appbar ) != null ) {
            missingId = R.id.back;
            Button back = ( Button ) xc.LibraryHelpers.findChildViewById( view, R.id.back );
            if ( back != null ) {
                missingId = R.id.btnResetPassword;
                MaterialButton btnResetPassword = ( MaterialButton ) xc.LibraryHelpers.findChildViewById( view, R.id.btnResetPassword );
                if ( btnResetPassword != null ) {
                    missingId = R.id.btnTransfer;
                    MaterialButton btnTransfer = ( MaterialButton ) xc.LibraryHelpers.findChildViewById( view, R.id.btnTransfer );
                    if ( btnTransfer != null ) {
                        missingId = R.id.contentResumen;
                        MaterialCardView contentResumen = ( MaterialCardView ) xc.LibraryHelpers.findChildViewById( view, R.id.contentResumen );
                        if ( contentResumen != null ) {
                            missingId = R.id.etMonto;
                            TextInputEditText etMonto = ( TextInputEditText ) xc.LibraryHelpers.findChildViewById( view, R.id.etMonto );
                            if ( etMonto != null ) {
                                missingId = R.id.etNewPassword;
                                TextInputEditText etNewPassword = ( TextInputEditText ) xc.LibraryHelpers.findChildViewById( view, R.id.etNewPassword );
                                if ( etNewPassword != null ) {
                                    missingId = R.id.etNumber;
                                    TextInputEditText etNumber = ( TextInputEditText ) xc.LibraryHelpers.findChildViewById( view, R.id.etNumber );
                                    if ( etNumber != null ) {
                                        missingId = R.id.etPassword;
                                        TextInputEditText etPassword = ( TextInputEditText ) xc.LibraryHelpers.findChildViewById( view, R.id.etPassword );
                                        if ( etPassword != null ) {
                                            missingId = R.id.history;
                                            Button history = ( Button ) xc.LibraryHelpers.findChildViewById( view, R.id.history );
                                            if ( history != null ) {
                                                missingId = R.id.icon;
                                                // The icon view must exist but is not passed to the
                                                // binding.
                                                if ( ( ImageView ) xc.LibraryHelpers.findChildViewById( view, R.id.icon ) != null ) {
                                                    missingId = R.id.iconResetPass;
                                                    ImageView iconResetPass = ( ImageView ) xc.LibraryHelpers.findChildViewById( view, R.id.iconResetPass );
                                                    if ( iconResetPass != null ) {
                                                        missingId = R.id.messageCargo;
                                                        TextView messageCargo = ( TextView ) xc.LibraryHelpers.findChildViewById( view, R.id.messageCargo );
                                                        if ( messageCargo != null ) {
                                                            missingId = R.id.resetPassword;
                                                            MaterialCardView resetPassword = ( MaterialCardView ) xc.LibraryHelpers.findChildViewById( view, R.id.resetPassword );
                                                            if ( resetPassword != null ) {
                                                                missingId = R.id.saldo;
                                                                TextView saldo = ( TextView ) xc.LibraryHelpers.findChildViewById( view, R.id.saldo );
                                                                if ( saldo != null ) {
                                                                    missingId = R.id.savePassword;
                                                                    CheckBox savePassword = ( CheckBox ) xc.LibraryHelpers.findChildViewById( view, R.id.savePassword );
                                                                    if ( savePassword != null ) {
                                                                        missingId = R.id.space;
                                                                        Space space = ( Space ) xc.LibraryHelpers.findChildViewById( view, R.id.space );
                                                                        if ( space != null ) {
                                                                            missingId = R.id.subtitle;
                                                                            // subtitle, like icon, is only checked for presence.
                                                                            if ( ( TextView ) xc.LibraryHelpers.findChildViewById( view, R.id.subtitle ) != null ) {
                                                                                missingId = R.id.textMonto;
                                                                                TextView textMonto = ( TextView ) xc.LibraryHelpers.findChildViewById( view, R.id.textMonto );
                                                                                if ( textMonto != null ) {
                                                                                    missingId = R.id.textSaldoRestante;
                                                                                    TextView textSaldoRestante = ( TextView ) xc.LibraryHelpers.findChildViewById( view, R.id.textSaldoRestante );
                                                                                    if ( textSaldoRestante != null ) {
                                                                                        missingId = R.id.tilMobil;
                                                                                        TextInputLayout tilMobil = ( TextInputLayout ) xc.LibraryHelpers.findChildViewById( view, R.id.tilMobil );
                                                                                        if ( tilMobil != null ) {
                                                                                            missingId = R.id.tilMonto;
                                                                                            TextInputLayout tilMonto = ( TextInputLayout ) xc.LibraryHelpers.findChildViewById( view, R.id.tilMonto );
                                                                                            if ( tilMonto != null ) {
                                                                                                missingId = R.id.tilNewPassword;
                                                                                                TextInputLayout tilNewPassword = ( TextInputLayout ) xc.LibraryHelpers.findChildViewById( view, R.id.tilNewPassword );
                                                                                                if ( tilNewPassword != null ) {
                                                                                                    missingId = R.id.tilPassword;
                                                                                                    TextInputLayout tilPassword = ( TextInputLayout ) xc.LibraryHelpers.findChildViewById( view, R.id.tilPassword );
                                                                                                    if ( tilPassword != null ) {
                                                                                                        missingId = R.id.tipResetPassMessage;
                                                                                                        TextView tipResetPassMessage = ( TextView ) xc.LibraryHelpers.findChildViewById( view, R.id.tipResetPassMessage );
                                                                                                        if ( tipResetPassMessage != null ) {
                                                                                                            missingId = R.id.tipResetPassword;
                                                                                                            MaterialCardView tipResetPassword = ( MaterialCardView ) xc.LibraryHelpers.findChildViewById( view, R.id.tipResetPassword );
                                                                                                            if ( tipResetPassword != null ) {
                                                                                                                missingId = R.id.title;
                                                                                                                // title, cast to LinearLayout, and title_saldo below
                                                                                                                // are required but not kept.
                                                                                                                if ( ( LinearLayout ) xc.LibraryHelpers.findChildViewById( view, R.id.title ) != null ) {
                                                                                                                    missingId = R.id.title_saldo;
                                                                                                                    if ( ( TextView ) xc.LibraryHelpers.findChildViewById( view, R.id.title_saldo ) != null ) {
                                                                                                                        missingId = R.id.toolbar;
                                                                                                                        MaterialToolbar toolbar = ( MaterialToolbar ) xc.LibraryHelpers.findChildViewById( view, R.id.toolbar );
                                                                                                                        if ( toolbar != null ) {
                                                                                                                            // Reached only when every lookup succeeded; the cast
                                                                                                                            // throws ClassCastException if the inflated root is
                                                                                                                            // not a LinearLayout.
                                                                                                                            LinearLayout root = ( LinearLayout ) view;
                                                                                                                            // Argument order has to match the binding
                                                                                                                            // constructor's parameter order exactly. Several
                                                                                                                            // arguments share a type (four TextInputEditText,
                                                                                                                            // four TextInputLayout, three MaterialCardView), so
                                                                                                                            // a swap would still compile but bind the wrong
                                                                                                                            // view.
                                                                                                                            this.binding = new ActivityTransferirBinding( root,
                                                                                                                                    back, btnResetPassword, btnTransfer, contentResumen, etMonto,
                                                                                                                                    etNewPassword, etNumber, etPassword, history, iconResetPass,
                                                                                                                                    messageCargo, resetPassword, saldo, savePassword, space, textMonto,
                                                                                                                                    textSaldoRestante, tilMobil, tilMonto, tilNewPassword,
                                                                                                                                    tilPassword, tipResetPassMessage, tipResetPassword, toolbar );

                                                                                                                            // Establece la vista raíz como contenido de la actividad
                                                                                                                            setContentView( root );

                                                                                                                            // The binding's toolbar becomes the action bar,
                                                                                                                            // which is why getSupportActionBar() on the next
                                                                                                                            // line returns a bar whose title text is then
                                                                                                                            // hidden.
                                                                                                                            setSupportActionBar( this.binding.toolbar );

                                                                                                                            getSupportActionBar().setDisplayShowTitleEnabled( false );
                                                                                                                            // Back presses go to a ListenerHolder built with
                                                                                                                            // this activity and a selector value, registered
                                                                                                                            // with the activity as owner.
                                                                                                                            backDispatcher().addCallback( this, new ListenerHolder( this, 14 ) );

                                                                                                                            // TransferClickListener is shared by several views;
                                                                                                                            // each instance gets this activity plus a distinct
                                                                                                                            // selector, 0 here and 1 to 5 below.
                                                                                                                            this.binding.back.setOnClickListener( new TransferClickListener( this, 0 ) );
                                                                                                                            // Must be created before simManager and the balance
                                                                                                                            // query, which both read selectedSimSlot() from it.
                                                                                                                            this.sessionManager = new AccountStore( this );
                                                                                                                            this.contactHelper = new TransferUssdLauncher( this );

                                                                                                                            // A ViewModelProvider scoped to this activity
                                                                                                                            // returns the same view model instances across
                                                                                                                            // configuration changes, so state held there
                                                                                                                            // survives while the views are rebuilt.
                                                                                                                            this.balanceViewModel = ( BalanceViewModel ) new ViewModelProvider( this ).get( BalanceViewModel.class );
                                                                                                                            this.transferViewModel = ( TransferViewModel ) new ViewModelProvider( this ).get( TransferViewModel.class );


                                                                                                                            // The SIM manager receives the slot value read once
                                                                                                                            // here; a slot chosen later is only picked up when
                                                                                                                            // onCreate runs again.
                                                                                                                            this.simManager = new SimCardManager( this, this.sessionManager.selectedSimSlot() );
                                                                                                                            // numberPicker gets its own ContactPickerCallback,
                                                                                                                            // distinct from the one given to pickContactLauncher
                                                                                                                            // below.
                                                                                                                            this.numberPicker = new TransferUssdSender( this, new ContactPickerCallback( this ) );


                                                                                                                            // The transfer button gets selector 1, and every
                                                                                                                            // edit of the amount field is reported to an
                                                                                                                            // InputWatcher built with kind 1 and this activity.
                                                                                                                            this.binding.btnTransfer.setOnClickListener( new TransferClickListener( this, 1 ) );
                                                                                                                            this.binding.etMonto.addTextChangedListener( new InputWatcher( 1, this ) );
                                                                                                                            // The balance query is keyed by the selected slot
                                                                                                                            // and "SALDO" and is observed with this activity as
                                                                                                                            // lifecycle owner, delivering to a TransferObserver
                                                                                                                            // with selector 1.
                                                                                                                            this.balanceViewModel.query( this.sessionManager.selectedSimSlot(), "SALDO" ).observe( this, new TransferObserver( this, 1 ) );

                                                                                                                            // Enlace "Leer más..." al final del mensaje del cargo
                                                                                                                            SpannableString spannable = new SpannableString( "El cargo por transferencia es aplicado por su proveedor de servicio. Leer más..." );
                                                                                                                            // Offsets cover "Leer más...": the first 69
                                                                                                                            // characters are the sentence up to and including
                                                                                                                            // "servicio. ", and the link text is 11 characters
                                                                                                                            // long, so it spans 69 to 80, the end of the string.
                                                                                                                            // Editing the message means recomputing both values.
                                                                                                                            final int start = 69;
                                                                                                                            final int end = 80;
                                                                                                                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
                                                                                                                            // growing if text is inserted at either of its
                                                                                                                            // edges.
                                                                                                                            spannable.setSpan( new NecesitasSaldoSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

                                                                                                                            this.binding.messageCargo.setText( spannable );
                                                                                                                            // LinkMovementMethod is what lets a TextView deliver
                                                                                                                            // taps to ClickableSpan objects in its text.
                                                                                                                            this.binding.messageCargo.setMovementMethod( LinkMovementMethod.getInstance() );
                                                                                                                            this.binding.messageCargo.setHighlightColor( Color.TRANSPARENT ); // para evitar resaltado al tocar


                                                                                                                            // The history button, the reset-password card and
                                                                                                                            // the reset-password button get selectors 2, 3 and
                                                                                                                            // 4.
                                                                                                                            this.binding.history.setOnClickListener( new TransferClickListener( this, 2 ) );
                                                                                                                            this.binding.resetPassword.setOnClickListener( new TransferClickListener( this, 3 ) );
                                                                                                                            this.binding.btnResetPassword.setOnClickListener( new TransferClickListener( this, 4 ) );


                                                                                                                            // Stays null unless a stored value exists and
                                                                                                                            // decrypts; in that case the password field stays
                                                                                                                            // empty and the checkbox is not touched.
                                                                                                                            String decryptedPassword = null;
                                                                                                                            try {
                                                                                                                                // The ciphertext is kept Base64-encoded under
                                                                                                                                // "user_password" in the private "secure_prefs"
                                                                                                                                // file.
                                                                                                                                SharedPreferences encryptedPrefs = getSharedPreferences( "secure_prefs", Context.MODE_PRIVATE );
                                                                                                                                String passwordFromPref = encryptedPrefs.getString( "user_password", null );
                                                                                                                                // The key is fetched even when no password is
                                                                                                                                // stored, so a failure to obtain it is also handled
                                                                                                                                // by the catch below.
                                                                                                                                com.google.crypto.tink.Aead masterKey = SqlUtils.getMasterKey( this );
                                                                                                                                if ( passwordFromPref != null ) {
                                                                                                                                    byte[] passwordEncrypt = Base64.decode( passwordFromPref, Base64.DEFAULT );
                                                                                                                                    // Decrypts with an empty associated-data array; the
                                                                                                                                    // stored value must have been encrypted with the
                                                                                                                                    // same empty associated data, otherwise Tink throws
                                                                                                                                    // GeneralSecurityException.
                                                                                                                                    byte[] decryptedPasswordBytes = masterKey.decrypt( passwordEncrypt, new byte[0] );
                                                                                                                                    // The plaintext bytes are read as UTF-8.
                                                                                                                                    decryptedPassword = new String( decryptedPasswordBytes, StandardCharsets.UTF_8 );
                                                                                                                                }
                                                                                                                            } catch ( GeneralSecurityException | IOException e ) {
                                                                                                                                // Failures are only printed; the screen carries on
                                                                                                                                // without a prefilled password.
                                                                                                                                e.printStackTrace();
                                                                                                                            }

                                                                                                                            if ( decryptedPassword != null ) {
                                                                                                                                this.binding.etPassword.setText( decryptedPassword );
                                                                                                                                // The box is checked before its listener is attached
                                                                                                                                // below, so this programmatic change does not reach
                                                                                                                                // the ToggleListener.
                                                                                                                                this.binding.savePassword.setChecked( true );
                                                                                                                            }


                                                                                                                            // Only checkbox changes made after this point go to
                                                                                                                            // a ToggleListener built with kind 3.
                                                                                                                            this.binding.savePassword.setOnCheckedChangeListener( new ToggleListener( 3, this ) );
                                                                                                                            // The launcher and numberPicker each receive a
                                                                                                                            // separate ContactPickerCallback built with this
                                                                                                                            // activity.
                                                                                                                            this.pickContactLauncher = registerForActivityResult( new f.ActivityResultContractOfKind( 3 ), new ContactPickerCallback( this ) );


                                                                                                                            // The end icon of the phone-number input layout gets
                                                                                                                            // selector 5.
                                                                                                                            this.binding.tilMobil.setEndIconOnClickListener( new TransferClickListener( this, 5 ) );
                                                                                                                            // Returning here skips the throw that follows the
                                                                                                                            // nested checks.
                                                                                                                            return;
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // "package:type/name" form for the message.
        String resourceName = view.getResources().getResourceName( missingId );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }

}
