package app.glide;

import android.content.res.Resources;

import g7.e_2;

import q6.l_2;

import media.decode.g_2;
import media.decode.m_2;

/** Opciones de petición cuyos métodos encadenables devuelven esta misma clase. */
public final class CustomRequestOptions extends e_2 {

        /**
         * Overrides narrow each chained call's return type to this class so chains keep the custom
         * type.
         */
        @Override
        public final g7.a_2 A(g_2 transformation) {
            return (CustomRequestOptions) z(transformation, true);
        }

        @Override
        public final g7.a_2 a(g7.a_2 other) {
            return (CustomRequestOptions) super.a(other);
        }

        @Override
        public final g7.a_2 C() {
            return (CustomRequestOptions) super.C();
        }

        @Override
        public final g7.a_2 c() {
            return (CustomRequestOptions) super.c();
        }

        @Override
        public final CustomRequestOptions clone() {
            // clone delegates to the same copy as e_3.
            return (CustomRequestOptions) super.e_3();
        }

        @Override
        public final g7.a_2 e_3() {
            return (CustomRequestOptions) super.e_3();
        }

        @Override
        public final g7.a_2 f(Class model) {
            return (CustomRequestOptions) super.f(model);
        }

        @Override
        public final g7.a_2 g(l_2 strategy) {
            return (CustomRequestOptions) super.g(strategy);
        }

        @Override
        public final g7.a_2 h(m_2 clazz) {
            // The value is stored under the m_2.g option.
            return (CustomRequestOptions) t(m_2.g, clazz);
        }

        @Override
        public final g7.a_2 k() {
            // Sets the flag directly and returns this instance rather than a copy.
            lock();
            return this;
        }

        @Override
        public final g7.a_2 l() {
            return (CustomRequestOptions) super.l();
        }

        @Override
        public final g7.a_2 m() {
            return (CustomRequestOptions) super.m();
        }

        @Override
        public final g7.a_2 n() {
            return (CustomRequestOptions) super.n();
        }

        @Override
        public final g7.a_2 p(int width, int height) {
            return (CustomRequestOptions) super.p(width, height);
        }

        @Override
        public final g7.a_2 q() {
            return (CustomRequestOptions) super.q();
        }

        @Override
        public final g7.a_2 t(o6.g_2 option, Object value) {
            return (CustomRequestOptions) super.t(option, value);
        }

        @Override
        public final g7.a_2 u(o6.e_2 transformation) {
            return (CustomRequestOptions) super.u(transformation);
        }

        @Override
        public final g7.a_2 v() {
            return (CustomRequestOptions) super.v();
        }

        @Override
        public final g7.a_2 w(Resources.Theme theme) {
            return (CustomRequestOptions) super.w(theme);
        }
        /**
         * Merges other options into these, returning this class for s() in the manager.
         */
        public final CustomRequestOptions wrapOptions(e_2 other) {
            return (CustomRequestOptions) super.a(other);
        }
    }
