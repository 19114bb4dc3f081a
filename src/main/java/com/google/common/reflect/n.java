/*
 * Bundles several unrelated behaviours into one class: the constructor sets the kind tag b and
 * fills the untyped slots c, d and e with objects whose types depend on that kind. Methods cast
 * those slots to the types their kind stores, so a caller may only invoke the methods that belong
 * to the kind it built. Kind 0 describes a type variable through equals, hashCode and toString.
 * Kinds 4 to 7 and the default look up a device identifier through g and h, kind 2 picks and
 * drives a media extractor through i and f, and kind 18 forwards codec calls to a MediaCodec.
 * Other kinds act as callbacks for wheel selection or future and task completion, or as a lazily
 * built decryptor and preferences holder.
 */
package com.google.common.reflect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.utils.futures.FutureCallback;

import adapter.NumericWheelAdapter;

import cipher.PasswordCipher;

import com.contrarywind.listener.OnItemSelectedListener;
import com.google.android.exoplayer2.W_2;
import com.google.android.exoplayer2.audio.M;
import com.google.android.exoplayer2.audio.O_2;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;
import com.mai.oaid.helper.OAIDError;

import config.KeyStringResolver;

import app.deviceid.DeviceIdServiceConnection;

import decoder.SecureBufferInfo;

import decrypt.Decryptor;

import extractor.BufferedStreamInput;
import extractor.Extractor;
import extractor.ExtractorOutput;
import extractor.ExtractorsFactory;

import http.HeaderSet;

import lenovo.DeviceIdBinderProxy;

import listener.SelectChangeCallback;

import mediacodec.CodecAdapter;
import mediacodec.FrameRenderedRelay;

import oaid.DeviceIdHelper;

import picker.WheelLinkage;

import scheduler.PendingTaskRegistry;

import tasks.CompletionListener;
import tasks.Task;

import upstream.DataReader;

import video.FrameRenderedListener;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;


/* Multi-purpose holder whose behaviour is selected by the kind tag in {@link #b}. */
public class n implements OnItemSelectedListener, DeviceIdHelper, FutureCallback, CompletionListener, Decryptor, CodecAdapter {
    // Kind tag choosing which of the merged behaviours this instance provides.
    public final int b;
    /**
     * These three slots change meaning with b. Each constructor shows through its assignments what
     * a slot holds, and methods read them back with casts.
     */
    public Object d;
    public Object c;
    public Object e;

    /**
     * Sets only the kind, so all three slots stay null until a caller assigns them; any method
     * that casts and dereferences a slot needs that field set first.
     */
    public n(int kind) {
        this.b = kind;
    }

    /**
     * Kind 3 keeps the URL in c, the header set in e and the string in d.
     */
    public n(URL url, HeaderSet headerSet, String str) {
        this.b = 3;
        this.c = url;
        this.e = headerSet;
        this.d = str;
    }

    /**
     * Kind 2: the factory in c supplies the candidate extractors for i, which later stores the
     * chosen extractor in d and the current input in e.
     */
    public n(ExtractorsFactory extractorsFactory) {
        this.b = 2;
        this.c = extractorsFactory;
    }

    /**
     * Kind 11 builds a chain two entries longer than the given array. The caller's processors keep
     * their order, then an M and an O_2 are appended, so for 3 inputs the array has length 5, with
     * the M at index 3 and the O_2 at index 4. c holds the whole chain, while d and e keep direct
     * references to the two appended objects.
     */
    public n(com.google.android.exoplayer2.audio.p_2[] processors) {
        this.b = 11;
        M extraProcessor = new M();
        O_2 lastProcessor = new O_2();
        // The O_2 starts with both float fields at 1.0 and all four format fields at the shared
        // o_2.e value. Its buffer fields point at the shared p_2.a buffer and a short view of it,
        // and its field b is -1.
        lastProcessor.c = 1.0f;
        lastProcessor.d = 1.0f;
        com.google.android.exoplayer2.audio.o_2 notSetFormat = com.google.android.exoplayer2.audio.o_2.e;
        lastProcessor.e = notSetFormat;
        lastProcessor.f = notSetFormat;
        lastProcessor.g = notSetFormat;
        lastProcessor.h = notSetFormat;
        ByteBuffer byteBuffer = com.google.android.exoplayer2.audio.p_2.a;
        lastProcessor.k = byteBuffer;
        lastProcessor.l = byteBuffer.asShortBuffer();
        lastProcessor.m = byteBuffer;
        lastProcessor.b = -1;
        com.google.android.exoplayer2.audio.p_2[] chain = new com.google.android.exoplayer2.audio.p_2[processors.length + 2];
        this.c = chain;
        System.arraycopy(processors, 0, chain, 0, processors.length);
        this.d = extraProcessor;
        this.e = lastProcessor;
        chain[processors.length] = extraProcessor;
        chain[processors.length + 1] = lastProcessor;
    }

    /**
     * Argument order differs from slot order: the first argument goes to e, the second to c and
     * the third to d. An instance used by onItemSelected therefore gets its WheelLinkage as the
     * first argument and its two lists as the second and third.
     */
    public n(Object obj, Object obj2, Object obj3, int i) {
        this.b = i;
        this.e = obj;
        this.c = obj2;
        this.d = obj3;
    }

    /**
     * Kinds 5, 6 and every kind other than 7 get a one-slot queue in d, a service connection in e
     * that is handed this instance, and the context in c. They differ only in the number passed to
     * the connection. Kind 7 loads a class reflectively instead.
     */
    public n(Context context, int i) {
        this.b = i;
        switch (i) {
            case 5:
                // With capacity 1 the queue holds a single binder at a time; g blocks on take()
                // until one is there.
                this.d = new LinkedBlockingQueue(1);
                this.e = new DeviceIdServiceConnection(3, this);
                this.c = context;
                return;
            case 6:
                this.d = new LinkedBlockingQueue(1);
                this.e = new DeviceIdServiceConnection(5, this);
                this.c = context;
                return;
            case 7:
                this.c = context;
                // Kind 7 keeps the loaded class in d and a new instance in e. If loading or
                // instantiation throws, the error is only printed, leaving e null, and d null too
                // if the class was not found. h then reports false and g turns the failure into an
                // UNKNOWN_ERROR pair.
                try {
                    Class<?> cls = Class.forName("com.android.id.impl.IdProviderImpl");
                    this.d = cls;
                    this.e = cls.newInstance();
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            default:
                this.d = new LinkedBlockingQueue(1);
                this.e = new DeviceIdServiceConnection(1, this);
                this.c = context;
                return;
        }
    }

    /**
     * Kind 14: c(String) passes the context and package string in c and d to KeyStringResolver. e
     * stays null until the first decryption builds the cipher.
     */
    public n(Context context, String str) {
        this.b = 14;
        Log.d("AGC_FixedDecrypt", "init");
        this.c = context;
        this.d = str;
    }

    /**
     * Kind 0 describes a type variable by its declaration (c), name (d) and bounds (e). The
     * getClass() calls throw NullPointerException for a null declaration or name before either is
     * stored. ImmutableList.copyOf takes an immutable copy, so later changes to the caller's array
     * do not reach e.
     */
    public n(GenericDeclaration declaration, String name, Type[] bounds) {
        this.b = 0;
        p_2.a("bound for type variable", bounds);
        declaration.getClass();
        this.c = declaration;
        name.getClass();
        this.d = name;
        this.e = ImmutableList.copyOf(bounds);
    }

    /**
     * Kind 16 holds a string in d, a byte array in c and a map in e; toString prints d as the url
     * and e as the headers.
     */
    public n(String str, byte[] bArr, Map map) {
        this.b = 16;
        this.d = str;
        this.c = bArr;
        this.e = map;
    }

    /**
     * Kind 13 records which registry entry (key d in registry c) and which scheduled future (e)
     * onComplete must clean up.
     */
    public n(PendingTaskRegistry pendingTaskRegistry, String str, ScheduledFuture scheduledFuture) {
        this.b = 13;
        this.c = pendingTaskRegistry;
        this.d = str;
        this.e = scheduledFuture;
    }

    /**
     * Kind 17: a null list becomes the shared empty list; otherwise c is an unmodifiable view.
     * Writes through c fail, but later changes the caller makes to its ArrayList still show
     * through.
     */
    public n(int i, String str, ArrayList arrayList, byte[] bArr) {
        this.b = 17;
        this.d = str;
        this.c = arrayList == null ? Collections.emptyList() : Collections.unmodifiableList(arrayList);
        this.e = bArr;
    }

    /**
     * Kind 18 wraps a MediaCodec. Below API 21 the codec offers no per-index buffer getters, so
     * both buffer arrays are cached here in d and e. From API 21 on they stay null and the getters
     * ask the codec directly.
     */
    public n(MediaCodec mediaCodec) {
        this.b = 18;
        this.c = mediaCodec;
        if (Util.SDK_INT < 21) {
            this.d = mediaCodec.getInputBuffers();
            this.e = mediaCodec.getOutputBuffers();
        }
    }

    /**
     * The listener reads a WheelLinkage from e and passes the lists in c and d on to
     * updateDayWheel. The picked first-wheel index becomes selectedValue = index + startValue; the
     * second wheel's adapter is then rebuilt and the third wheel refreshed. The second wheel spans
     * minRange..maxRange when startValue equals endValue, minRange..12 at startValue, 1..maxRange
     * at endValue, and 1..12 otherwise.
     */
    @Override
    public void onItemSelected(int index) {
        WheelLinkage wheelLinkage = (WheelLinkage) this.e;
        int selectedValue = index + wheelLinkage.startValue;
        wheelLinkage.selectedValue = selectedValue;
        int currentItem = wheelLinkage.wheelView.getCurrentItem();
        int startValue = wheelLinkage.startValue;
        int endValue = wheelLinkage.endValue;
        if (startValue == endValue) {
            wheelLinkage.wheelView.setAdapter(new NumericWheelAdapter(wheelLinkage.minRange, wheelLinkage.maxRange));
            // Clamping keeps the old position valid for a smaller adapter. If the second wheel was
            // at item 11 and the new adapter spans 8..12 (5 items), currentItem becomes 4 and
            // subValue is 4 + 8 = 12.
            if (currentItem > wheelLinkage.wheelView.getAdapter().getItemsCount() - 1) {
                currentItem = wheelLinkage.wheelView.getAdapter().getItemsCount() - 1;
                wheelLinkage.wheelView.setCurrentItem(currentItem);
            }
            WheelLinkage wheelLinkage2 = (WheelLinkage) this.e;
            int minRange = wheelLinkage2.minRange;
            int subValue = currentItem + minRange;
            int maxRange = wheelLinkage2.maxRange;
            // The third wheel's bounds narrow only at the edges. subMin applies when the second
            // value sits at its lower limit and subMax at its upper limit; both apply when the
            // limits coincide, and 1..31 applies otherwise.
            if (minRange == maxRange) {
                WheelLinkage.updateDayWheel(wheelLinkage2, selectedValue, subValue, wheelLinkage2.subMin, wheelLinkage2.subMax, (List) this.c, (List) this.d);
            } else if (subValue == minRange) {
                WheelLinkage.updateDayWheel(wheelLinkage2, selectedValue, subValue, wheelLinkage2.subMin, 31, (List) this.c, (List) this.d);
            } else if (subValue == maxRange) {
                WheelLinkage.updateDayWheel(wheelLinkage2, selectedValue, subValue, 1, wheelLinkage2.subMax, (List) this.c, (List) this.d);
            } else {
                WheelLinkage.updateDayWheel(wheelLinkage2, selectedValue, subValue, 1, 31, (List) this.c, (List) this.d);
            }
        } else if (selectedValue == startValue) {
            wheelLinkage.wheelView.setAdapter(new NumericWheelAdapter(wheelLinkage.minRange, 12));
            if (currentItem > wheelLinkage.wheelView.getAdapter().getItemsCount() - 1) {
                currentItem = wheelLinkage.wheelView.getAdapter().getItemsCount() - 1;
                wheelLinkage.wheelView.setCurrentItem(currentItem);
            }
            WheelLinkage wheelLinkage3 = (WheelLinkage) this.e;
            int minRange = wheelLinkage3.minRange;
            int subValue = currentItem + minRange;
            // At startValue only the lower edge can be limited, because the second wheel's upper
            // end is the fixed 12 here.
            if (subValue == minRange) {
                WheelLinkage.updateDayWheel(wheelLinkage3, selectedValue, subValue, wheelLinkage3.subMin, 31, (List) this.c, (List) this.d);
            } else {
                WheelLinkage.updateDayWheel(wheelLinkage3, selectedValue, subValue, 1, 31, (List) this.c, (List) this.d);
            }
        } else if (selectedValue == endValue) {
            wheelLinkage.wheelView.setAdapter(new NumericWheelAdapter(1, wheelLinkage.maxRange));
            if (currentItem > wheelLinkage.wheelView.getAdapter().getItemsCount() - 1) {
                currentItem = wheelLinkage.wheelView.getAdapter().getItemsCount() - 1;
                wheelLinkage.wheelView.setCurrentItem(currentItem);
            }
            // This adapter starts at 1, so the second value is the position plus one; item 0 gives
            // 1. Reaching maxRange then applies subMax to the third wheel.
            int subValue = 1 + currentItem;
            WheelLinkage wheelLinkage4 = (WheelLinkage) this.e;
            if (subValue == wheelLinkage4.maxRange) {
                WheelLinkage.updateDayWheel(wheelLinkage4, selectedValue, subValue, 1, wheelLinkage4.subMax, (List) this.c, (List) this.d);
            } else {
                WheelLinkage.updateDayWheel(wheelLinkage4, selectedValue, subValue, 1, 31, (List) this.c, (List) this.d);
            }
        } else {
            // Interior first-wheel values get the full 1..12 and 1..31 ranges. The second value is
            // read from the wheel's current position plus one without clamping.
            wheelLinkage.wheelView.setAdapter(new NumericWheelAdapter(1, 12));
            WheelLinkage wheelLinkage5 = (WheelLinkage) this.e;
            WheelLinkage.updateDayWheel(wheelLinkage5, selectedValue, 1 + wheelLinkage5.wheelView.getCurrentItem(), 1, 31, (List) this.c, (List) this.d);
        }
        // The change callback runs once, after all wheels are updated, and only if one is
        // registered.
        SelectChangeCallback listener = wheelLinkage.listener;
        if (listener != null) {
            listener.onSelectChanged();
        }
    }

    /**
     * On success the callback only clears field e of the object in slot e; onFailure does the same
     * and also detaches capture callbacks.
     */
    @Override
    public void onSuccess(Object result) {
        ((androidx.camera.view.k_2) this.e).e = null;
    }

    @Override
    public boolean equals(Object obj) {
        // Only kind 0 has value equality; every other kind falls back to identity equality from
        // Object.
        switch (this.b) {
            case 0: {
                boolean result = true;
                GenericDeclaration declaration = (GenericDeclaration) this.c;
                String name = (String) this.d;
                // The static flag l_2.a picks the comparison. In the non-proxy branch any
                // TypeVariable with the same name and generic declaration is equal and bounds are
                // ignored, which keeps it consistent with hashCode.
                if (l_2.a) {
                    // Proxy-backed type variables compare name, declaration and bounds.
                    if (obj == null || !Proxy.isProxyClass(obj.getClass())
                            || !(Proxy.getInvocationHandler(obj) instanceof o_2)) {
                        return false;
                    }
                    // The handler's field b holds the wrapped n, whose c, d and e slots are
                    // compared with this one's.
                    n other = ((o_2) Proxy.getInvocationHandler(obj)).b;
                    if (!name.equals((String) other.d) || !declaration.equals((GenericDeclaration) other.c)
                            || !((ImmutableList) this.e).equals((ImmutableList) other.e)) {
                        result = false;
                    }
                } else {
                    if (!(obj instanceof TypeVariable)) {
                        return false;
                    }
                    TypeVariable typeVariable = (TypeVariable) obj;
                    if (!name.equals(typeVariable.getName()) || !declaration.equals(typeVariable.getGenericDeclaration())) {
                        result = false;
                    }
                }
                return result;
            }
            default:
                return super.equals(obj);
        }
    }

    /**
     * Lazily opens the "shared_msg_sdk" preferences in private mode (0) and caches them in d. The
     * first, unlocked read skips the lock once d is set, and the second read inside the lock stops
     * two threads that both saw null from opening twice. e must hold a non-null lock object, or
     * synchronized throws NullPointerException. With a null context nothing is cached and null is
     * returned, so a later call tries again.
     */
    public SharedPreferences e() {
        SharedPreferences sharedPreferences = (SharedPreferences) this.d;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        synchronized (this.e) {
            sharedPreferences = (SharedPreferences) this.d;
            if (sharedPreferences == null) {
                Context context = (Context) this.c;
                if (context != null) {
                    sharedPreferences = context.getSharedPreferences("shared_msg_sdk", 0);
                    this.d = sharedPreferences;
                }
            }
        }
        return sharedPreferences;
    }

    /**
     * On the first call the cipher is built and cached in e, so later calls only resolve and
     * decrypt. It is built from four key parts, 5000 and the "PBKDF2WithHmacSHA1" algorithm name;
     * each part is resolved through KeyStringResolver with the context, package string and "agc_"
     * prefix. The argument is resolved the same way first, and the resolved string is what gets
     * decrypted.
     */
    @Override
    public String c(String encryptedKey) {
        Context context = (Context) this.c;
        String originalPkg = (String) this.d;
        if (((PasswordCipher) this.e) == null) {
            String keyPart1 = KeyStringResolver.resolve(context, originalPkg, "agc_", "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138");
            String keyPart2 = KeyStringResolver.resolve(context, originalPkg, "agc_", "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C");
            String keyPart3 = KeyStringResolver.resolve(context, originalPkg, "agc_", "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B");
            String keyPart4 = KeyStringResolver.resolve(context, originalPkg, "agc_", "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD");
            W_2 cipherParams = new W_2(5000, keyPart1, keyPart2, keyPart3, keyPart4, "PBKDF2WithHmacSHA1");
            this.e = new PasswordCipher(cipherParams);
        }
        return ((PasswordCipher) this.e).decrypt(KeyStringResolver.resolve(context, originalPkg, "agc_", encryptedKey));
    }

    /**
     * Cleans up after a task finishes. Key d is removed from the registry's tasks under that
     * collection's own lock. Then future e is cancelled with mayInterruptIfRunning false, so a run
     * already in progress is not interrupted.
     */
    @Override
    public void onComplete(Task task) {
        PendingTaskRegistry pendingTaskRegistry = (PendingTaskRegistry) this.c;
        String str = (String) this.d;
        Future future = (ScheduledFuture) this.e;
        synchronized (pendingTaskRegistry.tasks) {
            pendingTaskRegistry.tasks.remove(str);
        }
        future.cancel(false);
    }

    /**
     * Kind 0 prints only the variable name, and kind 16 prints d as the url and the map in e as
     * the headers. Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.b) {
            case 0:
                return (String) this.d;
            case 16:
                return String.format("<UrlConnectionConfigure url=%s headers=%s>", (String) this.d, (Map) this.e);
            default:
                return super.toString();
        }
    }

    /**
     * Returns a Pair of (id, null) on success or (null, error) on failure. Kinds 4 to 6 bind to a
     * service and block on the queue in d until a binder arrives. Whenever binding succeeded they
     * unbind in finally, even if a transaction or the wait throws. Kinds 4 and 5 talk to the
     * binder directly, kind 6 through DeviceIdBinderProxy, and the default case calls
     * getOAID(Context) reflectively on the object in e.
     */
    @Override
    public Pair g() throws RemoteException, InterruptedException {
        switch (this.b) {
            case 4: {
                Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
                intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID",
                        "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
                Context context = (Context) this.c;
                DeviceIdServiceConnection serviceConnection = (DeviceIdServiceConnection) this.e;
                Pair pair;
                // Flag 1 is Context.BIND_AUTO_CREATE. When bindService returns false no binder
                // will arrive, so SERVICE_ERROR is returned instead of waiting on the queue.
                if (context.bindService(intent, serviceConnection, 1)) {
                    try {
                        // take() waits until a binder is queued. An interrupt ends the wait with
                        // InterruptedException, which propagates after the finally block unbinds.
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) this.d).take();
                        boolean supported = false;
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        // The first transaction's reply int gates the second call, and
                        // readException rethrows any remote exception before the int is read. If
                        // transact returns false, supported stays false and the result is
                        // NOT_SUPPORT.
                        try {
                            data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                            if (binder.transact(1, data, reply, 0)) {
                                reply.readException();
                                supported = reply.readInt() != 0;
                            }
                        } finally {
                            data.recycle();
                            reply.recycle();
                        }
                        if (supported) {
                            Parcel idData = Parcel.obtain();
                            Parcel idReply = Parcel.obtain();
                            try {
                                idData.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                                // The second transaction yields the identifier as a string;
                                // transact returning false maps to STATUS_ERROR.
                                if (!binder.transact(3, idData, idReply, 0)) {
                                    pair = new Pair<>(null, OAIDError.STATUS_ERROR);
                                } else {
                                    idReply.readException();
                                    pair = new Pair<>(idReply.readString(), null);
                                }
                            } finally {
                                idData.recycle();
                                idReply.recycle();
                            }
                        } else {
                            Log.e("ASUSDeviceIDHelper", "is not support");
                            pair = new Pair<>(null, OAIDError.NOT_SUPPORT);
                        }
                    } finally {
                        context.unbindService(serviceConnection);
                    }
                } else {
                    Log.e("ASUSDeviceIDHelper", "bindService return false");
                    pair = new Pair<>(null, OAIDError.SERVICE_ERROR);
                }
                return pair;
            }
            // Same two-transaction protocol as kind 4, with a different intent, target package and
            // interface token.
            case 5: {
                Intent intent = new Intent("android.service.action.msa");
                intent.setPackage("com.android.creator");
                Context context = (Context) this.c;
                DeviceIdServiceConnection serviceConnection = (DeviceIdServiceConnection) this.e;
                Pair pair;
                if (context.bindService(intent, serviceConnection, 1)) {
                    try {
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) this.d).take();
                        boolean supported = false;
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.android.creator.IdsSupplier");
                            if (binder.transact(1, data, reply, 0)) {
                                reply.readException();
                                supported = reply.readInt() != 0;
                            }
                        } finally {
                            data.recycle();
                            reply.recycle();
                        }
                        if (supported) {
                            Parcel idData = Parcel.obtain();
                            Parcel idReply = Parcel.obtain();
                            try {
                                idData.writeInterfaceToken("com.android.creator.IdsSupplier");
                                if (!binder.transact(3, idData, idReply, 0)) {
                                    pair = new Pair<>(null, OAIDError.STATUS_ERROR);
                                } else {
                                    idReply.readException();
                                    pair = new Pair<>(idReply.readString(), null);
                                }
                            } finally {
                                idData.recycle();
                                idReply.recycle();
                            }
                        } else {
                            Log.e("FreemeDeviceIDHelper", "is not support");
                            pair = new Pair<>(null, OAIDError.NOT_SUPPORT);
                        }
                    } finally {
                        context.unbindService(serviceConnection);
                    }
                } else {
                    Log.e("FreemeDeviceIDHelper", "bindService return false");
                    pair = new Pair<>(null, OAIDError.SERVICE_ERROR);
                }
                return pair;
            }
            case 6: {
                Intent intent = new Intent();
                intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
                Context context = (Context) this.c;
                DeviceIdServiceConnection serviceConnection = (DeviceIdServiceConnection) this.e;
                Pair pair;
                if (context.bindService(intent, serviceConnection, 1)) {
                    try {
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) this.d).take();
                        // The proxy wraps the binder calls. An unsupported service yields
                        // NOT_SUPPORT; otherwise fetchId's pair is returned unchanged.
                        DeviceIdBinderProxy proxy = new DeviceIdBinderProxy(binder);
                        if (!proxy.isSupported()) {
                            Log.e("LenovoDeviceIDHelper", "is not support");
                            pair = new Pair<>(null, OAIDError.NOT_SUPPORT);
                        } else {
                            pair = proxy.fetchId();
                        }
                    } finally {
                        context.unbindService(serviceConnection);
                    }
                } else {
                    Log.e("LenovoDeviceIDHelper", "bindService return false");
                    pair = new Pair<>(null, OAIDError.SERVICE_ERROR);
                }
                return pair;
            }
            // Any Throwable becomes an UNKNOWN_ERROR pair. That covers a null class or instance
            // left by the constructor, a missing method, and an exception thrown inside getOAID.
            default: {
                Pair pair;
                try {
                    Method method = ((Class) this.d).getMethod("getOAID", Context.class);
                    pair = new Pair<>((String) method.invoke(this.e, (Context) this.c), null);
                } catch (Throwable th) {
                    Log.e("MIDeviceIDHelper", "unknwon error", th);
                    pair = new Pair<>(null, OAIDError.UNKNOWN_ERROR);
                }
                return pair;
            }
        }
    }

    /**
     * Kinds 4 to 6 check that the service package is installed. A null context gives false, and so
     * does getPackageInfo's exception for a missing package, which is caught. Other kinds return
     * true exactly when slot e holds an object; for kind 7 that means the reflective instance was
     * created.
     */
    @Override
    public boolean h() {
        switch (this.b) {
            case 4: {
                boolean installed = false;
                Context context = (Context) this.c;
                if (context != null) {
                    try {
                        if (context.getPackageManager().getPackageInfo("com.asus.msa.SupplementaryDID", 0) != null) {
                            installed = true;
                        }
                    } catch (Exception ex) {
                        Log.w("ASUSDeviceIDHelper", ex);
                    }
                }
                return installed;
            }
            case 5: {
                boolean installed = false;
                Context context = (Context) this.c;
                if (context != null) {
                    try {
                        if (context.getPackageManager().getPackageInfo("com.android.creator", 0) != null) {
                            installed = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return installed;
            }
            case 6: {
                boolean installed = false;
                Context context = (Context) this.c;
                if (context != null) {
                    try {
                        if (context.getPackageManager().getPackageInfo("com.zui.deviceidservice", 0) != null) {
                            installed = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return installed;
            }
            default:
                return this.e != null;
        }
    }

    /**
     * Returns the read position of the current extractor input, or -1 before i has created one.
     */
    public long f() {
        BufferedStreamInput input = (BufferedStreamInput) this.e;
        return input != null ? input.position : -1L;
    }

    /**
     * Looks up nested list d without throwing on a too-large index: with 3 entries, j(3) returns a
     * new empty list.
     */
    public List j(int wheel1) {
        return ((ArrayList) this.d).size() <= wheel1 ? new ArrayList() : (List) ((ArrayList) this.d).get(wheel1);
    }

    /**
     * Two-level form over e: each index is checked against its own list's size, so k(0, 5) on an
     * inner list of 2 entries returns a new empty list.
     */
    public List k(int wheel1, int wheel2) {
        if (((ArrayList) this.e).size() <= wheel1) {
            return new ArrayList();
        }
        List list = (List) ((ArrayList) this.e).get(wheel1);
        return list.size() <= wheel2 ? new ArrayList() : (List) list.get(wheel2);
    }

    @Override
    public int hashCode() {
        // Kind 0 hashes declaration XOR name. This matches both equals branches, since equal
        // objects always share name and declaration; other kinds use the identity hash.
        switch (this.b) {
            case 0:
                return ((GenericDeclaration) this.c).hashCode() ^ ((String) this.d).hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Sets up reading a stream from position for length bytes. A new BufferedStreamInput replaces
     * e on every call, but the extractor in d is chosen only once; when d is already set the
     * method returns without calling init again. A single candidate is taken without sniffing.
     * With several, each sniffs the input in order, the first that accepts wins, and the winner is
     * then initialised with extractorOutput.
     */
    public void i(DataReader dataReader, Uri uri, Map map, long position, long length, ExtractorOutput extractorOutput) throws IOException {
        BufferedStreamInput input = new BufferedStreamInput(dataReader, position, length);
        this.e = input;
        if (((Extractor) this.d) != null) {
            return;
        }
        Extractor[] extractors = ((ExtractorsFactory) this.c).createExtractors(uri, map);
        if (extractors.length == 1) {
            this.d = extractors[0];
        } else {
            for (Extractor candidate : extractors) {
                try {
                    if (candidate.sniff(input)) {
                        this.d = candidate;
                        break;
                    }
                } catch (EOFException ignored) {
                    // End of input while sniffing: try the next extractor.
                } finally {
                    // After each attempt the peek position is reset to 0, so the next candidate
                    // sniffs from the start. The condition handed to a.n holds only if an
                    // extractor was found or the read position is still at position.
                    com.google.android.exoplayer2.util.a.n(((Extractor) this.d) != null || input.position == position);
                    input.peekPosition = 0;
                }
            }
            // When no candidate accepted, the simple class names are joined with ", ", as in "None
            // of the available extractors (A, B) could read the stream.". An
            // UnrecognizedInputFormatException is then thrown and init is never reached.
            if (((Extractor) this.d) == null) {
                StringBuilder sb = new StringBuilder("None of the available extractors (");
                int sdkInt = Util.SDK_INT;
                StringBuilder sb2 = new StringBuilder();
                for (int k = 0; k < extractors.length; k++) {
                    sb2.append(extractors[k].getClass().getSimpleName());
                    if (k < extractors.length - 1) {
                        sb2.append(", ");
                    }
                }
                sb.append(sb2.toString());
                sb.append(") could read the stream.");
                // getClass() throws NullPointerException for a null uri before the exception is
                // built.
                uri.getClass();
                throw new UnrecognizedInputFormatException(sb.toString(), null, false, 1);
            }
        }
        ((Extractor) this.d).init(extractorOutput);
    }

    /**
     * Queues buffer index for secure decoding at offset 0 with flags 0, using the CryptoInfo
     * carried by the SecureBufferInfo.
     */
    @Override
    public void a(int index, SecureBufferInfo info, long presentationTimeUs) {
        MediaCodec.CryptoInfo cryptoInfo = info.cryptoInfo;
        ((MediaCodec) this.c).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, 0);
    }

    /**
     * Wraps this adapter and the listener in a FrameRenderedRelay whose calls run on the given
     * handler; MediaCodec.setOnFrameRenderedListener needs API 23.
     */
    @Override
    public void b(FrameRenderedListener listener, Handler handler) {
        MediaCodec mediaCodec = (MediaCodec) this.c;
        FrameRenderedRelay relay = new FrameRenderedRelay(this, listener, 1);
        mediaCodec.setOnFrameRenderedListener(relay, handler);
    }

    /**
     * From API 21 the codec returns the buffer for an index; below it, the array cached in d is
     * indexed.
     */
    @Override
    public ByteBuffer getInputBuffer(int index) {
        return Util.SDK_INT >= 21 ? ((MediaCodec) this.c).getInputBuffer(index) : ((ByteBuffer[]) this.d)[index];
    }

    /**
     * Below API 21 this indexes the output array in e, which dequeueOutputBufferIndex refreshes
     * whenever the codec reports changed buffers.
     */
    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return Util.SDK_INT >= 21 ? ((MediaCodec) this.c).getOutputBuffer(index) : ((ByteBuffer[]) this.e)[index];
    }

    /**
     * The offset is always 0, so size bytes are taken from the start of buffer index.
     */
    @Override
    public void d(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.c).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void flush() {
        ((MediaCodec) this.c).flush();
    }

    /**
     * Drops the cached buffer arrays, then releases the codec; MediaCodec calls after release
     * throw IllegalStateException.
     */
    @Override
    public void release() {
        this.d = null;
        this.e = null;
        ((MediaCodec) this.c).release();
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        ((MediaCodec) this.c).releaseOutputBuffer(index, render);
    }

    /**
     * Renders the buffer at the given system time in nanoseconds rather than right away.
     */
    @Override
    public void releaseOutputBuffer(int index, long renderTimeNs) {
        ((MediaCodec) this.c).releaseOutputBuffer(index, renderTimeNs);
    }

    /**
     * MediaCodec.setOutputSurface needs API 23.
     */
    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) this.c).setOutputSurface(surface);
    }

    @Override
    public void setParameters(Bundle params) {
        ((MediaCodec) this.c).setParameters(params);
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        ((MediaCodec) this.c).setVideoScalingMode(scalingMode);
    }

    /**
     * The zero timeout makes this return at once, with -1 (INFO_TRY_AGAIN_LATER) when no input
     * buffer is free.
     */
    @Override
    public int dequeueInputBufferIndex() {
        return ((MediaCodec) this.c).dequeueInputBuffer(0L);
    }

    /**
     * Also uses a zero timeout. Every index other than -3 is returned directly, including -1 for
     * try-again-later and -2 for output format changed.
     */
    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        while (true) {
            MediaCodec mediaCodec = (MediaCodec) this.c;
            int outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
            // -3: output buffers changed; refresh the cached array on old API levels and retry.
            if (outputIndex == -3 && Util.SDK_INT < 21) {
                this.e = mediaCodec.getOutputBuffers();
            }
            if (outputIndex != -3) {
                return outputIndex;
            }
        }
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.c).getOutputFormat();
    }

    /**
     * Clears field e of slot e's object like onSuccess. It then removes every capture callback in
     * list c from the camera info in d and empties the list, so a later failure does not remove
     * them again; an empty list returns early.
     */
    @Override
    public void onFailure(Throwable th) {
        ((androidx.camera.view.k_2) this.e).e = null;
        List list = (List) this.c;
        if (list.isEmpty()) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((CameraInfoInternal) ((CameraInfo) this.d)).removeSessionCaptureCallback((CameraCaptureCallback) it.next());
        }
        list.clear();
    }
}
