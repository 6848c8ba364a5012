/*
 * Delivers a value or an exception to a CancellableContinuation, and runs a registration block
 * against a new wrapper around a caller's continuation. c and d choose how to resume by looking up
 * m0.F in the continuation's context; a and b only forward to them. e and g differ only in the
 * wrapper built (d or s). f and h repeat them between i0.e(0) and i0.e(1). In all four the block
 * runs before the wrapper's result is read, so a throw from the block reaches the wrapper first.
 */
package com.syrino.nameart.flyermaker.postermaker.fj;

import com.syrino.nameart.flyermaker.postermaker.bi.Function1;
import com.syrino.nameart.flyermaker.postermaker.ci.i0;
import com.syrino.nameart.flyermaker.postermaker.dh.Result;
import com.syrino.nameart.flyermaker.postermaker.dh.ResultKt;
import com.syrino.nameart.flyermaker.postermaker.dh.Unit;
import com.syrino.nameart.flyermaker.postermaker.dh.x0;
import com.syrino.nameart.flyermaker.postermaker.mh.Continuation;
import com.syrino.nameart.flyermaker.postermaker.ui.CancellableContinuation;
import com.syrino.nameart.flyermaker.postermaker.ui.m0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class p {

    /**
     * Forwards unchanged to c, taking a raw CancellableContinuation so callers need no type
     * argument.
     */
    public static final void a(CancellableContinuation continuation, Object value) {
        c(continuation, value);
    }

    /**
     * Forwards unchanged to d with the same raw continuation type as a.
     */
    public static final void b(CancellableContinuation continuation, Throwable exception) {
        d(continuation, exception);
    }

    // Resumes through the context's m0 element when present, otherwise resumes directly.
    public static final <T> void c(CancellableContinuation<? super T> cancellableContinuation, T value) {
        // Only the continuation's own context is searched; a null result means the context has no
        // m0.F element and selects the direct branch below.
        m0 job = cancellableContinuation.getContext().b(m0.F);
        if (job != null) {
            cancellableContinuation.G(job, value);
        } else {
            Result.a companion = Result.F;
            cancellableContinuation.t(Result.b(value));
        }
    }

    /**
     * Exception counterpart of c with the same lookup on m0.F: the element branch calls L instead
     * of G, and the direct branch passes the exception through ResultKt.a before Result.b and
     * hands that to t.
     */
    public static final void d(CancellableContinuation<?> cancellableContinuation, Throwable exception) {
        m0 job = cancellableContinuation.getContext().b(m0.F);
        if (job != null) {
            cancellableContinuation.L(job, exception);
        } else {
            Result.a companion = Result.F;
            cancellableContinuation.t(Result.b(ResultKt.a(exception)));
        }
    }

    /**
     * Wraps cont in a new d, lets block receive that wrapper, and returns whatever the wrapper's
     * z0 reports after block has finished.
     */
    @x0
    @Nullable
    public static final <R> Object e(@NotNull Function1<? super c<? super R>, Unit> block, @NotNull Continuation<? super R> cont) {
        d cancellableContinuationImpl = new d<>(cont);
        try {
            ((Function1) block).z(cancellableContinuationImpl);
        } catch (Throwable th) {
            // A throw from block does not escape this method; it goes to A0 on the wrapper, so z0
            // still runs and decides the return value.
            cancellableContinuationImpl.A0(th);
        }
        Object result = cancellableContinuationImpl.z0();
        // Only an identity match with oh.d.h() leads to the ph.h.c call on the caller's
        // continuation; any other result is returned without that call.
        if (result == com.syrino.nameart.flyermaker.postermaker.oh.d.h()) {
            com.syrino.nameart.flyermaker.postermaker.ph.h.c(cont);
        }
        return result;
    }

    // Same as e, wrapped in inline markers.
    @x0
    public static final <R> Object f(
            Function1<? super c<? super R>, Unit> block,
            Continuation<? super R> cont) {
        i0.e(0);
        d cancellableContinuationImpl = new d<>(cont);
        try {
            ((Function1) block).z(cancellableContinuationImpl);
        } catch (Throwable th) {
            cancellableContinuationImpl.A0(th);
        }
        Object result = cancellableContinuationImpl.z0();
        if (result == com.syrino.nameart.flyermaker.postermaker.oh.d.h()) {
            com.syrino.nameart.flyermaker.postermaker.ph.h.c(cont);
        }
        i0.e(1);
        return result;
    }

    /**
     * Same steps as e, but the wrapper is an s, and its failure and result methods are B0 and C0
     * instead of A0 and z0.
     */
    @x0
    @Nullable
    public static final <R> Object g(@NotNull Function1<? super c<? super R>, Unit> block, @NotNull Continuation<? super R> cont) {
        s reusableContinuationImpl = new s<>(cont);
        try {
            ((Function1) block).z(reusableContinuationImpl);
        } catch (Throwable th) {
            // As in g, catching here means z0's counterpart C0 below still runs even after block
            // throws.
            reusableContinuationImpl.B0(th);
        }
        Object result = reusableContinuationImpl.C0();
        if (result == com.syrino.nameart.flyermaker.postermaker.oh.d.h()) {
            com.syrino.nameart.flyermaker.postermaker.ph.h.c(cont);
        }
        return result;
    }

    // Same as g, wrapped in inline markers.
    @x0
    public static final <R> Object h(
            Function1<? super c<? super R>, Unit> block,
            Continuation<? super R> cont) {
        i0.e(0);
        s reusableContinuationImpl = new s<>(cont);
        try {
            ((Function1) block).z(reusableContinuationImpl);
        } catch (Throwable th) {
            reusableContinuationImpl.B0(th);
        }
        Object result = reusableContinuationImpl.C0();
        if (result == com.syrino.nameart.flyermaker.postermaker.oh.d.h()) {
            com.syrino.nameart.flyermaker.postermaker.ph.h.c(cont);
        }
        i0.e(1);
        return result;
    }
}
