// Stands in for several holders, kind picks the role: an API response (code and body), Glide's
// decode-job cache provider/pool pair and androidx.biometric's PromptInfo.Builder (kind 7).
package app.http;

import androidx.biometric.BiometricPrompt;

/**
 * Holder with several roles picked by kind: the image decoder's cache provider and pool, or (kind
 * 7) the biometric prompt's texts and allowed authenticators, built into the prompt info.
 */
public final class ApiResponse {
    public final int kind;
    public Object cacheProvider;
    public Object pool;
    /** Prompt title. */
    public String body;
    /** Prompt subtitle. */
    public String detail;
    /** Allowed authenticators. */
    public int code;

    public ApiResponse(int kind) {
        this.kind = kind;
    }

    public BiometricPrompt.PromptInfo build() {
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(body)
                .setSubtitle(detail)
                .setAllowedAuthenticators(code)
                .build();
    }
}
