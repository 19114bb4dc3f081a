/*
 * Wraps certificate bytes supplied by subclasses as a binder object that answers two transactions
 * and compares by content. The constructor keeps only the hash of the 25 given bytes.
 * getCertificateBytes supplies the bytes later for d(), equals and transaction 1. Equality checks
 * the hash first, then fetches the other side's bytes, which may come over a remote call.
 */
package app.playservices;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.binding.A_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class GoogleCertificate extends com.google.android.gms.internal.common.c_2 implements A_2 {

    public static final int NO_VALUE;

    static {
        NO_VALUE = 0;
    }

    /**
     * Arrays.hashCode of the constructor bytes; returned by e(), hashCode and transaction 2.
     */
    public final int certHash;

    public GoogleCertificate(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData");
        // Any length other than 25 is rejected, so an empty or short array fails here.
        if (bytes.length != 25) {
            throw new IllegalArgumentException();
        } else {
            this.certHash = Arrays.hashCode(bytes);
        }
    }

    public static byte[] getAsciiBytes(String filter) {
        try {
            // ISO-8859-1 turns each char up to 255 into one byte. The charset is always present on
            // Java, so the catch only satisfies the checked exception.
            return filter.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** Transaction 1 returns the certificate wrapper, transaction 2 its hash. */
    @Override
    public final boolean a(int code, Parcel data, Parcel reply) {
        // Unknown codes return false without touching reply; handled codes write the no-exception
        // header before the result.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            reply.writeNoException();
            reply.writeInt(this.certHash);
            return true;
        } else {
            r2.a remoteObject = d();
            reply.writeNoException();
            reply.writeStrongBinder((com.google.android.gms.internal.common.c_2) remoteObject);
            return true;
        }
    }

    @Override
    public final r2.a d() {
        byte[] bytes = getCertificateBytes();
        return new r2.b_2(bytes);
    }

    @Override
    public final int e() {
        return this.certHash;
    }

    @Override
    public final boolean equals(Object o) {
        // Null and objects that are not A_2 fall through to false.
        if (o != null && o instanceof A_2) {
            try {
                A_2 other = (A_2) o;
                // The hash compare is a cheap filter before fetching bytes; equal hashes alone do
                // not make two objects equal.
                if (other.e() != this.certHash) {
                    return false;
                }
                r2.a remote = other.d();
                if (remote == null) {
                    return false;
                }
                byte[] remoteBytes = (byte[]) r2.b_2.f(remote);
                return Arrays.equals(this.getCertificateBytes(), remoteBytes);
            } catch (RemoteException re) {
                // A failed remote fetch is logged and treated as not equal.
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", re);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.certHash;
    }

    /**
     * equals compares these bytes while hashCode uses the constructor hash, so the two agree only
     * when this returns the bytes given to the constructor.
     */
    public abstract byte[] getCertificateBytes();
}
