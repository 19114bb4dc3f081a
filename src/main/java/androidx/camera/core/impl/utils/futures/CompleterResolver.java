/*
 * Hands the completer from CallbackToFutureAdapter.getFuture to the owning ListFuture, so the list
 * future can later be completed through it.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final ListFuture owner;

    public CompleterResolver(ListFuture listFuture) {
        this.owner = listFuture;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // A second attachment would replace the completer the owner already uses.
        Preconditions.checkState(
                this.owner.completer == null, "The result can only set once!");
        this.owner.completer = completer;
        return "ListFuture[" + this + "]";
    }
}
