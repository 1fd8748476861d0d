/*
 * A Quick Settings tile that mirrors the stored Elvetix session. When the tile starts listening it
 * shows connected or disconnected according to ElvetixSessionStore. A click with no valid session
 * takes the first account from CredentialStore and runs ElvetixLoginTask on a background
 * scheduler. The result or error is delivered on the main thread, and a successful session is
 * saved with the current time. The connecting flag is set before the login starts and cleared in
 * both handlers, so clicks and refreshes during a login are ignored.
 */
package com.minobex.simple.services;

import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.Toast;

import com.minobex.simple.R;

import app.account2.Account;

import data.CredentialStore;

import disposables.DisposableSet;

import mainthread.MainSchedulers;

import app.elvetix.ElvetixLoginTask;
import app.elvetix.ElvetixResult;
import app.elvetix.ElvetixSessionStore;

import observers.CallbackObserver;

import app.signal.TaggedHolder;

import single.CallableSingle;
import single.ScheduledObserver;

import app.tile.TileSubtitles;

import util.CommonUtils;

import background.WorkSchedulers;

/**
 * Tile that logs in to Elvetix with the first saved account and shows whether a stored session is
 * valid.
 */
public class ElvetixQsTileService extends TileService {

	public static final int INITIAL_STATE = 0;

	/**
	 * Created once in onCreate and passed to every login task this tile starts.
	 */
	public TaggedHolder client;
	/**
	 * Holds in-flight login observers so onDestroy can dispose them and drop late callbacks.
	 */
	public final DisposableSet subscriptions = new DisposableSet();
	public boolean connecting = false;

	@Override
	public void onCreate() {
		super.onCreate();
		client = new TaggedHolder(getApplicationContext());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		subscriptions.dispose();
	}

	@Override
	public void onStartListening() {
		super.onStartListening();
		// Skipping the refresh while logging in keeps the "Conectando..." label from being
		// overwritten by the stored state.
		if (connecting) return;

		var session = ElvetixSessionStore.load(getApplicationContext());
		if (session != null && session.isValid()) {
			showConnected();
		} else {
			showDisconnected();
		}
	}

	@Override
	public void onClick() {
		super.onClick();
		if (connecting) return;

		// Check existing session
		var existing = ElvetixSessionStore.load(getApplicationContext());
		if (existing != null && existing.isValid()) {
			Toast.makeText(this, "Ya tienes una sesión activa", Toast.LENGTH_SHORT).show();
			return;
		}

		// Get first saved account
		var accounts = CredentialStore.accounts(getApplicationContext());
		if (accounts.isEmpty()) {
			Toast.makeText(this, "No hay cuentas guardadas. Inicia sesión una vez desde la app.",
					Toast.LENGTH_LONG).show();
			return;
		}

		// Only the first saved account is ever tried; the others are ignored.
		var account = (Account) accounts.get(0);
		connecting = true;

		var tile = getQsTile();
		if (tile != null) {
			tile.setState(Tile.STATE_ACTIVE);
			tile.setLabel("Conectando...");
			// Tile subtitles exist only from API 29 (Q), so older versions show just the label.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				TileSubtitles.setElvetixSubtitle(tile);
			tile.setIcon(Icon.createWithResource(this, R.drawable.ic_wifi_unfill_24));
			tile.updateTile();
		}

		// Do the login via Elvetix
		var loginTask = new ElvetixLoginTask(client, account.name, account.password, 0);
		// subscribeOn moves the blocking login call off the main thread; the ScheduledObserver
		// below brings the callbacks back to the main thread.
		var source = new CallableSingle(loginTask).subscribeOn(WorkSchedulers.BACKGROUND);
		var scheduler = MainSchedulers.mainThread();
		var consumer = new CallbackObserver(
				this::handleLoginResult,
				this::handleLoginError);

		try {
			// A NullPointerException is rethrown as is; any other throwable first passes
			// CommonUtils.throwIfFatal and is then wrapped in a NullPointerException that keeps it
			// as the cause.
			source.subscribeActual(new ScheduledObserver(consumer, scheduler));
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable e) {
			CommonUtils.throwIfFatal(e);
			var failure = new NullPointerException("subscribeActual failed");
			failure.initCause(e);
			throw failure;
		}
		subscriptions.add(consumer);
	}

	public void handleLoginResult(ElvetixResult result) {
		connecting = false;
		// A result that reports connected but carries no valid session is treated as a failure, so
		// nothing invalid is ever saved.
		if (result.isConnected() && result.session != null && result.session.isValid()) {
			var loginTime = System.currentTimeMillis();
			ElvetixSessionStore.save(getApplicationContext(), result.session, loginTime);
			showConnected();
		} else {
			// Falls back to a generic text when the result carries no message.
			var message = result.message != null ? result.message : "No se pudo conectar";
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
			showDisconnected();
		}
	}

	private void handleLoginError(Throwable error) {
		connecting = false;
		var message = error.getMessage() != null ? error.getMessage() : "Error desconocido";
		Toast.makeText(this, "Error: " + message, Toast.LENGTH_LONG).show();
		showDisconnected();
	}

	public void showConnected() {
		var tile = getQsTile();
		if (tile == null) return;
		tile.setState(Tile.STATE_ACTIVE);
		tile.setLabel("Conectado");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			TileSubtitles.setElvetixSubtitle(tile);
		tile.setIcon(Icon.createWithResource(this, R.drawable.ic_wifi_24));
		tile.updateTile();
	}

	public void showDisconnected() {
		var tile = getQsTile();
		if (tile == null) return;
		tile.setState(Tile.STATE_INACTIVE);
		tile.setLabel("Elvetix");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			TileSubtitles.setDisconnectedSubtitle(tile);
		tile.setIcon(Icon.createWithResource(this, R.drawable.ic_wifi_unfill_24));
		tile.updateTile();
	}
}
