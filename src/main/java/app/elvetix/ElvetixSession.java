package app.elvetix;

import androidx.annotation.NonNull;

public final class ElvetixSession {

    public final String username;

    /**
     * ATTRIBUTE_UUID extraído del script en la respuesta del login.
     */
    public final String uuid;

    /**
     * CSRFHW extraído del formulario de login.
     */

    public final String csrfHw;

    /**
     * wlanuserip extraído del formulario de login.
     */
    public final String wlanUserIp;
    public ElvetixSession(String username, String uuid, String csrfHw, String wlanUserIp) {
        this.username  = username;
        this.uuid      = uuid;
        this.csrfHw    = csrfHw;
        this.wlanUserIp= wlanUserIp;
    }

    /**
     * csrfHw and wlanUserIp are not required; a session recovered from the online page may lack
     * them.
     */
    public boolean isValid() {
        return uuid != null && !uuid.isEmpty()
                && username != null && !username.isEmpty();
    }

    @NonNull
    @Override
    public String toString() {
        // Only the user name is shown so the uuid stays out of logs.
        return "ElvetixSession{user='" + username + "'}";
    }
}
