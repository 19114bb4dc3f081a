package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.Spannable;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.imagecapture.d;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.ExifOutputStream;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.internal.ByteBufferOutputStream;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.core.processing.Operation;
import androidx.camera.core.processing.Packet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.PrecomputedTextCompat;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.util.B;
import com.google.android.exoplayer2.util.a;
import com.google.android.exoplayer2.util.m_2;
import com.luck.lib.camerax.PictureCameraActivity;
import com.online.common.CommonAppConfig;
import com.online.common.utils.DebugLog;
import com.online.im.utils.ImMessageUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import codec.AgeRangeChangeListener;
import codec.ChatListAdapter;
import codec.CodecAdapter;

import decoder.ResultConsumer;

import deviceid.IdProvider;

import extractor.ExtractorFactory;
import extractor.ExtractorInputs;
import extractor.ExtractorOutput;
import extractor.ExtractorTask;

import fallback.FallbackOptions;

import filter.ValueFilter;

import app.identifier.reflect.IdentifierReflector;

import listener.EventListener;

import loading.LoadErrorInfo;

import oaid.OaidCallback;

import app.service.ServiceHelper;

import upstream.FallbackSelection;
import upstream.Task;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The type field changes behaviour only in toString, where 13 reports "EmptyConsumer".
 */
public class CameraImageHelper implements ExtractorFactory, ResultConsumer, Operation, RequestManagerTreeNode, EventListener,
        ITUINotification, V2TIMCallback, ValueFilter, OaidCallback, AgeRangeChangeListener, IdProvider {
  public static CameraImageHelper instance;

  /**
   * Creates one shared instance with type 0 on first use. The second null check inside the lock
   * stops two racing threads from each creating one.
   */
  public static CameraImageHelper getInstance() {
    if (instance == null) {
      synchronized (CameraImageHelper.class) {
        if (instance == null) {
          instance = new CameraImageHelper(0);
        }
      }
    }
    return instance;
  }

  /**
   * 校验用户是否授权
   */
  public static boolean hasPermissions(Context context, String[] permissions) {
    // An empty array returns true. Any single ungranted permission returns false.
    for (String permission : permissions) {
      int ret = ContextCompat.checkSelfPermission(context.getApplicationContext(), permission);
      if (ret != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  public static FallbackSelection resolveRetryPolicy(FallbackOptions mediaType, LoadErrorInfo loadErrorInfo) {
    // This cast throws ClassCastException if the load error is not an IOException.
    IOException exception = (IOException) loadErrorInfo.exception;
    if (!(exception instanceof HttpDataSource.InvalidResponseCodeException)) {
      return null;
    }
    int responseCode = ((HttpDataSource.InvalidResponseCodeException) exception).e;
    if (responseCode != 403 && responseCode != 404 && responseCode != 410 && responseCode != 416 && responseCode != 500 && responseCode != 503) {
      return null;
    }
    // Only the listed HTTP codes pick a fallback. Index 1 is preferred with 300000 ms (5 minutes);
    // otherwise index 2 with 60000 ms (1 minute). Null means no fallback.
    if (mediaType.isFallbackAvailable(1)) {
      return new FallbackSelection(/* fallbackUriIndex= */ 1, /* blacklistDurationMs= */ 300_000L);
    }
    return mediaType.isFallbackAvailable(2)
        ? new FallbackSelection(/* fallbackUriIndex= */ 2, /* blacklistDurationMs= */ 60_000L)
        : null;
  }

  public static long getRetryDelayMs(LoadErrorInfo loadErrorInfo) {

    IOException exception = (IOException) loadErrorInfo.exception;
    if (exception instanceof ParserException
        || exception instanceof FileNotFoundException
        || exception instanceof HttpDataSource.CleartextNotPermittedException
        || exception instanceof Loader.UnexpectedLoaderException) {
      // Long.MIN_VALUE + 1 is returned for these exception types and, below, for a 2008 cause.
      return -9223372036854775807L;
    }

    int reason = DataSourceException.c;
    // Walks the whole cause chain, so a wrapped DataSourceException still matches.
    for (Throwable cause = exception;
        cause != null;
        cause = cause.getCause()) {
      if (cause instanceof DataSourceException
              && ((DataSourceException) cause).b == 2008) {
        return -9223372036854775807L;
      }
    }
    // The delay grows 1000 ms per error and is capped at 5000. The 1st error gives 0, the 3rd
    // gives 2000, and the 7th or later gives 5000. An errorCount of 0 would give -1000.
    return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
  }

  /**
   * Converts yuv_420_888 to jpeg packet.
   */
  public static Packet yuvToJpegPacket(d request)
          throws ImageCaptureException {
    Packet image = request.a_3;
    ImageProxy imageProxy = (ImageProxy) image.getData();
    Rect cropRect = image.getCropRect();
    // Convert YUV_420_888 to NV21
    byte[] nv21 = ImageUtil.yuv_420_888toNv21(imageProxy);

    // Compress the NV21 YuvImage and output to the stream.
    YuvImage yuvImage =
          new YuvImage(nv21, ImageFormat.NV21, imageProxy.getWidth(), imageProxy.getHeight(),
                  null);

    // Assumes the JPEG plus Exif fits in 2 bytes per cropped pixel. For example, a 640x480 crop
    // gets 614400 bytes.
    ByteBuffer buffer =
            ByteBuffer.allocateDirect(cropRect.width() * cropRect.height() * 2);
    ExifOutputStream exifOutputStream =
            new ExifOutputStream(
                    new ByteBufferOutputStream(buffer),
                    ExifData.create(imageProxy, image.getRotationDegrees()));
    // Cropping happens during compression, so the packet below uses the crop size with its origin
    // at 0,0.
    yuvImage.compressToJpeg(cropRect, request.b, exifOutputStream);

    // position() after writing equals the bytes produced. rewind() is needed before reading them
    // back out.
    byte[] jpegBytes = new byte[buffer.position()];
    buffer.rewind();
    buffer.get(jpegBytes, 0, jpegBytes.length);
    Exif exif;
    try {
      // Exif is re-read from the produced JPEG so the packet carries what was actually written.
      // Any IOException surfaces as ImageCaptureException code 0.
      exif = Exif.createFromInputStream(new ByteArrayInputStream(jpegBytes));
    } catch (IOException e) {
      throw new ImageCaptureException(0,
              "Failed to extract Exif from YUV-generated JPEG", e);
    }

    return Packet.of(jpegBytes, exif, ImageFormat.JPEG, new Size(cropRect.width(),
                    cropRect.height()), new Rect(0, 0, cropRect.width(), cropRect.height()),
            image.getRotationDegrees(), TransformUtils.updateSensorToBufferTransform(image.getSensorToBufferTransform(), cropRect),
            image.getCameraCaptureResult());
  }

  @Override
  public Boolean check(Object necessaryCondition) {
    // Accepts null and any String, and rejects everything else.
    return necessaryCondition instanceof String || necessaryCondition == null;
  }

  public static void checkAndRequestPermissions(Activity activity, String[] perms, PermissionCallback2 callback) {
     ArrayList<String[]> list = new ArrayList<>();
     list.add(perms);
     // Only PictureCameraActivity is handled. For any other activity the callback is never called.
     if (activity instanceof PictureCameraActivity) {
        ArrayList<String> lackPermissionList = new ArrayList<>();
        for (String[] permissionGroups : list) {
          for (String permission : permissionGroups) {
            // 系统是否给权限
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
              // 不通过
              lackPermissionList.add(permission);
            }
          }
        }
        // 不通过的权限列表
        if (lackPermissionList.size() > 0) {
           ((PictureCameraActivity) activity).f = callback;
           String[] permissionArray = new String[lackPermissionList.size()];
           lackPermissionList.toArray(permissionArray);
           ActivityCompat.requestPermissions(activity, permissionArray, 10086);
        } else {
           // 全部权限都通过了
           callback.onGranted();
        }
     }
  }

  @Override
  public void accept(Object o) {
  }

  /**
   * The ImageProxy is closed in finally on every path, including the unsupported-format throw.
   * Both branches copy the pixels into a byte array first, so the output never depends on the
   * closed image.
   */
  @Override
  public Object apply(Object input)
          throws ImageCaptureException {
    d request = (d) input;
    ImageProxy image = (ImageProxy) request.a_3.getData();
    try {
      Packet output;
      int inputFormat = request.a_3.getFormat();
      Packet processingPacket = request.a_3;
      switch (inputFormat) {
        case ImageFormat.YUV_420_888:
          output = yuvToJpegPacket(request);
          break;
        case ImageFormat.JPEG:
          byte[] data = ImageUtil.jpegImageToJpegByteArray(
                  (ImageProxy) processingPacket.getData());
          Exif exif = processingPacket.getExif();
          // JPEG input must already carry Exif, or this throws NullPointerException.
          Objects.requireNonNull(exif);
          Packet packet = processingPacket;
          output = Packet.of(data, exif,
                  ImageFormat.JPEG, packet.getSize(), packet.getCropRect(), packet.getRotationDegrees(),
                  packet.getSensorToBufferTransform(), packet.getCameraCaptureResult());
          break;
        default:
          throw new IllegalArgumentException("Unexpected format: " + inputFormat);
      }
      return output;
    } finally {
      image.close();
    }
  }

  @Override
  public Task create(ExtractorInputs extractorInputs, ExtractorOutput output) {
    return new ExtractorTask(extractorInputs, output);
  }

  @Override
  public Task createDefault() {
    return new ExtractorTask(ExtractorInputs.EMPTY, null);
  }

  @Override
  public CodecAdapter createAdapter(ChatListAdapter configuration) throws IOException {
    // The first comparison is implied by the second, so this path runs only when B.a_3 is at least
    // 31.
    if (B.a_3 >= 23 && B.a_3 >= 31) {
      int trackType = m_2.i(configuration.format.mimeType);
      a.C(
          "DMCodecAdapterFactory",
          "Creating an asynchronous MediaCodec adapter for track type "
              + B.F(trackType));
        com.google.android.gms.common.api.internal.j_2 factory =
            new com.google.android.gms.common.api.internal.j_2(trackType);
        return factory.e(configuration);
    }
    return new ServiceHelper().createAdapter(configuration);
  }

  @Override
  public Set getDescendants() {
    return Collections.emptySet();
  }

  public int remapType(int type) {
    // 7 maps to 6. Every other value, including 6, maps to 3.
    return type == 7 ? 6 : 3;
  }

  public boolean isPrecomputedText(Spannable text) {
    return text instanceof PrecomputedTextCompat;
  }

  @Override
  public void onError(int code, String desc) {
  }

  @Override
  public void onNotifyEvent(String key, String subKey, Map param) {
    // A missing "user_id" stores null. A non-String value throws ClassCastException.
    ImMessageUtil.getInstance().setCallLeaveOrRejectId((String) param.get("user_id"));
    DebugLog.e("腾讯IM", "自定义消息--->用户挂断---userId-->" + param.get("user_id") + "---callLeaveOrRejectId-->" + ImMessageUtil.getInstance().getCallLeaveOrRejectId());
  }

  @Override
  public void onSuccess(String oaId) {
    CommonAppConfig.getInstance().setOaId(oaId);
  }

  @Override
  public String toString() {
    switch (type) {
      case 13:
        return "EmptyConsumer";
      default:
        return super.toString();
    }
  }

  @Override
  public void onSuccess() {
  }

  /**
   * Returns null when the reflected class, provider or method is absent, or when the call returns
   * null. It also returns null when the call throws, after logging. A non-String result fails the
   * cast inside the try and also ends as null.
   */
  @Override
  public String getOaid(Context context) {
    Class<?> cls = IdentifierReflector.idProviderClass;
    if (cls != null) {
      Object obj = IdentifierReflector.idProvider;
      if (obj != null && obj != null && IdentifierReflector.oaidMethod != null) {
        try {
          Object obj2 = IdentifierReflector.oaidMethod.invoke(IdentifierReflector.idProvider, context);
          if (obj2 != null) {
            return (String) obj2;
          }
          return null;
        } catch (Exception e) {
          Log.e("IdentifierManager", "invoke exception!", e);
          return null;
        }
      }
    }
    return null;
  }

  public CameraImageHelper(int type) {
    this.type = type;
  }

  /**
   * The flag is ignored, and type is always 3.
   */
  public CameraImageHelper(boolean flag) {
    type = 3;
  }

  public final int type;
}
