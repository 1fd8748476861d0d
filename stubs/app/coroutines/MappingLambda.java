// Stands in for a Kotlin lambda class of the app (several lambdas, kind picks one). Kind 14
// is the map step of the store login's switchMap: the profile row read from table "perfil"
// (cache.CachedLookup, or null) becomes the profile shown (app.profile.ProfileData, or null).
package app.coroutines;

import kotlin.jvm.functions.Function1;

public final class MappingLambda implements Function1 {
    public final int kind;

    public MappingLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 14) {
            return argument == null ? null : new app.profile.ProfileData(((cache.CachedLookup) argument).payload);
        }
        throw new IllegalStateException("MappingLambda kind " + kind);
    }
}
