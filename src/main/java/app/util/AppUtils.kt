/*
 * Gathers static helpers used across the app: blocking waits on ResultTask objects, hex-encoded
 * AES encryption with a fixed key or a password-derived key, media request assembly, camera id
 * lookup and small Android conversions. Both waiting helpers register a LatchCallback, block a
 * worker thread on its latch, and then hand the task to getTaskResult, which turns it into a value
 * or a thrown exception. The password pair works together: encryptWithPassword writes a 16-byte
 * salt ahead of the ciphertext, and decryptWithPassword reads that salt back to rebuild the key,
 * with getSalt as the IV on both sides. The fixed-key pair aes_Encrypt and decryptHex share
 * getAesKey and getIv.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.os.Looper
import android.text.TextUtils
import android.widget.EditText
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import app.binding.Checks
import app.callback.DispatchRunnable
import app.concurrent.LatchCallback
import base.ByteDecoder
import base.LogUtil
import codec.MetadataDecoder
import core.AppContextHolder
import media.AgeSearchResetClickListener
import media.MediaInfo
import media.RankedItem
import pay.PayClient
import request.MediaRequest
import request.MediaRequestBuilder
import tasks.AgeRangeChangeListener
import tasks.ListenerRegistration
import tasks.ResultTask
import tasks.TaskCallback
import tasks.TaskListener
import tasks.TimerSearchResetClickListener

import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted


object AppUtils {
    // 辅助方法：获取Task结果
    fun getTaskResult(task: ResultTask<*>): Any? {
        // Success is checked first, so a successful task returns its result and the failure
        // branches below run only otherwise.
        if (task.isSuccessful()) {
            return task.getResult()
        }

        // Requires the concrete task to be a TimerSearchResetClickListener; any other ResultTask
        // that is not successful throws ClassCastException here.
        if ((task as TimerSearchResetClickListener<*>).canceled) {
            throw CancellationException("Task is already canceled")
        }

        // Every other unsuccessful outcome is wrapped, so callers see the task's own exception as
        // the cause of an ExecutionException.
        throw ExecutionException(task.getException())
    }

    fun 步骤字符串实现(): String {
        val encrypted = "idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#"
        var result = ""
        var pos = 0
        // Takes every fourth character from index 0; the 59-character literal yields indices 0, 4,
        // ..., 56, which is 15 characters.
        while (pos < encrypted.length) {
            result += encrypted[pos]
            pos += 4
        }
        return result
    }

    fun aes_Encrypt(data: String): String? {
        // Any exception from key lookup, IV lookup or the cipher collapses into a null return.
        return try {
            val key = getAesKey()
            val input = data.toByteArray()
            val skeySpec = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = getIv()
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec)
            // PKCS5 padding rounds the output up to whole 16-byte blocks: a 5-byte UTF-8 input
            // gives 16 cipher bytes and 32 hex characters.
            val encrypt = cipher.doFinal(input)
            val resultBuilder = StringBuilder(encrypt.size * 2)
            for (b in encrypt) {
                val value = b.toInt()
                // Each byte becomes two uppercase hex digits, high nibble first; masking after the
                // shift drops the sign bits, so byte -1 becomes "FF".
                resultBuilder.append("0123456789ABCDEF"[value shr 4 and 0xf])
                resultBuilder.append("0123456789ABCDEF"[value and 0xf])
            }
            resultBuilder.toString()
        } catch (e: Exception) {
            null
        }
    }

    fun encryptWithPassword(password: String, data: String): String? {
        return try {
            val keySpec = createPasswordKeySpec(password)
            val salt = getSalt()
            // The output is the random salt from createPasswordKeySpec followed by the ciphertext,
            // all hex-encoded, which lets decryptWithPassword recover the salt.
            val encrypted = encryptWithKeySpec(keySpec, data.toByteArray(), salt)
            if (encrypted == null) {
                ""
            } else {
                val resultBuilder = StringBuilder(encrypted.size * 2)
                for (b in encrypted) {
                    val value = b.toInt()
                    resultBuilder.append("0123456789ABCDEF"[value shr 4 and 0xf])
                    resultBuilder.append("0123456789ABCDEF"[value and 0xf])
                }
                resultBuilder.toString()
            }
        } catch (e: Exception) {
            null
        }
    }

    //加密密钥
    fun getAesKey(): ByteArray {
        val input =
            byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        // The decoded bytes become the AES key, so Cipher.init accepts them only if they are 16,
        // 24 or 32 bytes long.
        return ByteDecoder.decode(input)
    }

    // 辅助方法：使用指定的KeySpec加密
    fun encryptWithKeySpec(keySpec: PBEKeySpec, data: ByteArray, salt: ByteArray?): ByteArray {
        // PBKDF2 derives the AES key from the password and the random salt held in keySpec; the
        // separate salt argument serves only as the CBC IV and must be 16 bytes.
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val key = factory.generateSecret(keySpec).getEncoded()
        val secretKey = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val iv = IvParameterSpec(salt)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
        // Sized for the salt prefix plus the padded ciphertext: 16 salt bytes and 5 data bytes
        // give 16 + 16 = 32 bytes.
        val buffer = ByteBuffer.allocate(cipher.getOutputSize(data.size) + keySpec.getSalt().size)
        // The salt goes first, so the key-derivation salt travels with the ciphertext;
        // decryptWithKeySpec reads exactly these first 16 bytes back.
        buffer.put(keySpec.getSalt())
        cipher.doFinal(ByteBuffer.wrap(data), buffer)
        return buffer.array()
    }

    /***
     * 应用包名的前24位，不足时补0
     */
    fun getPackageKey(): String {
        // If the context holder throws, the error is logged and the name falls back to empty, so
        // the result is all padding.
        val packageName = try {
            AppContextHolder.context.applicationContext.packageName
        } catch (e: Throwable) {
            LogUtil.log(e)
            ""
        }
        // The zero padding keeps substring(0, 24) in range even for an empty name; a 15-character
        // name gains nine zeros.
        return (packageName + "0000000000000000000000000000").substring(0, 24)
    }

    //辅助方法：等待Task完成
    @Throws(InterruptedException::class, ExecutionException::class)
    fun awaitTask(task: ResultTask<*>): Any? {
        // Blocking the main thread would freeze the UI, so the method refuses to run there.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException("Must not be called on the main application thread")
        }
        Checks.checkNotNull(task, "Task must not be null")

        // An already complete task is read at once, without registering any listener.
        if (task.isComplete()) {
            return getTaskResult(task)
        }

        // The await below returns once this latch reaches zero; a count of 1 means a single
        // countdown releases it.
        val latchCallback = LatchCallback(1)
        val executor: Executor = AgeRangeChangeListener.executor
        // The same callback is registered three times: once through addListener, then as a
        // TaskListener and as a TaskCallback in the listenerQueue, and each queue add is followed
        // by flushListeners.
        task.addListener(executor, latchCallback)
        // The cast is needed because listenerQueue and flushListeners are members of
        // TimerSearchResetClickListener, not of ResultTask.
        val taskImpl = task as TimerSearchResetClickListener<*>
        val registration = ListenerRegistration(executor, latchCallback as TaskListener)
        val queue = taskImpl.listenerQueue
        queue.add(registration)
        taskImpl.flushListeners()
        queue.add(ListenerRegistration(executor, latchCallback as TaskCallback))
        taskImpl.flushListeners()

        (latchCallback as LatchCallback).latch.await()
        return getTaskResult(task)
    }

    // 辅助方法：带超时等待Task完成
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun awaitTaskWithTimeout(
        task: ResultTask<*>,
        timeout: Long,
        unit: TimeUnit
    ): Any? {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException("Must not be called on the main application thread")
        }
        Checks.checkNotNull(task, "Task must not be null")
        Checks.checkNotNull(unit, "TimeUnit must not be null")

        if (task.isComplete()) {
            return getTaskResult(task)
        }

        val latchCallback = LatchCallback(1)
        val executor: Executor = AgeRangeChangeListener.executor
        task.addListener(executor, latchCallback)
        val taskImpl = task as TimerSearchResetClickListener<*>
        val registration = ListenerRegistration(executor, latchCallback as TaskListener)
        val queue = taskImpl.listenerQueue
        queue.add(registration)
        taskImpl.flushListeners()
        queue.add(ListenerRegistration(executor, latchCallback as TaskCallback))
        taskImpl.flushListeners()

        // A false return from the timed await means time ran out; the task is neither canceled nor
        // read before the TimeoutException is thrown.
        if (!(latchCallback as LatchCallback).latch.await(timeout, unit)) {
            throw TimeoutException("Timed out waiting for Task")
        }
        return getTaskResult(task)
    }

    fun decryptWithPassword(password: String, data: String): String? {
        return try {
            val keySpec = createPasswordKeySpec(password)
            // Hex is decoded two characters per byte: an odd trailing character is dropped by the
            // integer division, and non-hex input throws NumberFormatException, which ends as
            // null.
            val bytes = ByteArray(data.length / 2)
            for (i in bytes.indices) {
                bytes[i] = data.substring(i * 2, i * 2 + 2).toInt(16).toByte()
            }
            // The key is rebuilt from the first 16 bytes of the input; of keySpec, only the
            // password is used, not its fresh random salt.
            val decrypted: ByteArray? = decryptWithKeySpec(keySpec, bytes, getSalt())
            if (decrypted == null) throw Exception()
            val result = decrypted.toString(charset = Charsets.UTF_8)
            // 检查是否存在控制字符
            val containsControlChar = result.toByteArray().any { it.toInt() in 0..31 || it.toInt() == 127 }
            if (containsControlChar) {
                null
            } else {
                result
            }
        } catch (e: Exception) {
            null
        }
    }

    // 辅助方法：创建密码KeySpec
    fun createPasswordKeySpec(password: String): PBEKeySpec {
        // Loads a class by a name decoded at runtime and calls its nextBytes(ByteArray)
        // reflectively to fill the 16-byte salt; any lookup or invocation failure reaches the
        // caller.
        val className = String(MetadataDecoder.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20="))
        val loadedClass = Class.forName(className)
        val instance = loadedClass.newInstance()
        val salt = ByteArray(16)
        val nextBytesMethod = loadedClass.getMethod("nextBytes", ByteArray::class.java)
        nextBytesMethod.isAccessible = true
        nextBytesMethod.invoke(instance, salt)
        // The 10 iterations and 128-bit key length are repeated in decryptWithKeySpec and must
        // match there, or the derived key differs.
        return PBEKeySpec(password.toCharArray(), salt, 10, 128)
    }

    // 取偶数位字符拼出Base64串后解码，用作CBC的IV
    fun getSalt(): ByteArray? {
        return try {
            val encrypted = "AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0"
            val base64String: StringBuilder = StringBuilder()
            var i = 0
            // Takes the 24 even-indexed characters of the 48-character literal; the decoded bytes
            // serve as the CBC IV for both password helpers, so they must be 16 bytes long.
            while (i < 48) {
                base64String.append(encrypted[i])
                i += 2
            }
            MetadataDecoder.decode(base64String.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 辅助方法：使用KeySpec解密
    fun decryptWithKeySpec(keySpec: PBEKeySpec, data: ByteArray, salt: ByteArray?): ByteArray? {
        // Input of 16 bytes or fewer leaves no ciphertext after the salt prefix, so null is
        // returned, which decryptWithPassword turns into a null result.
        if (data.size <= 16) {
            return null
        }
        val saltBytes = data.copyOf(16)
        val derivedKeySpec = PBEKeySpec(keySpec.getPassword(), saltBytes, 10, 128)
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val key = factory.generateSecret(derivedKeySpec).getEncoded()
        val secretKey = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val iv = IvParameterSpec(salt)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
        // Only the bytes after the salt are decrypted; a wrong password or IV can fail the padding
        // check and throw.
        return cipher.doFinal(data, 16, data.size - 16)
    }

    fun getIv(): ByteArray {
        return try {
            val base64String = "IUQSvE6r1TfFPdPEjfklLw=="
            // The text goes through PayClient.decodeBytes and then ByteDecoder.decode; on any
            // failure a fresh 16-byte array is returned, so Cipher.init still gets a valid IV
            // length.
            val encrypted = PayClient.decodeBytes(base64String.toByteArray())
            ByteDecoder.decode(encrypted)
        } catch (e: Exception) {
            ByteArray(16)
        }
    }

    fun buildMediaRequest(mediaInfo: MediaInfo, oldUri: String, drmInfo: AgeSearchResetClickListener, startPositionMs: Int, httpRequestHeader: Map<String, String>): MediaRequest {
        // length is set to -1 and then overwritten by drmInfo.length inside the same block, so the
        // final value always comes from drmInfo.
        val builder = MediaRequestBuilder().apply {
            method = 1
            headers = Collections.emptyMap()
            length = -1L
            // Resolves drmInfo.reference against oldUri, so the relative reference seg1 under
            // a/b/list gives a/b/seg1.
            uri = com.google.android.exoplayer2.util.UriUtil.resolveToUri(oldUri, drmInfo.reference)
            offset = drmInfo.start
            length = drmInfo.length
        }
        // 设置key，未提供时用第一个地址解析出的结果
        val key = mediaInfo.getKey()
        // The fallback casts the first base URL to RankedItem; an empty baseUrls list throws
        // IndexOutOfBoundsException here.
        builder.setKey(key ?: drmInfo.resolve((mediaInfo.baseUrls[0] as RankedItem).url).toString())
        builder.setStartPosition(startPositionMs)
        builder.setHeaders(httpRequestHeader)
        return builder.build()
    }

    fun decryptHex(data: String): String? {
        return try {
            val key = getAesKey()
            val bytes = ByteArray(data.length / 2)
            for (i in bytes.indices) {
                bytes[i] = data.substring(i * 2, i * 2 + 2).toInt(16).toByte()
            }
            val skeySpec = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = getIv()
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec)
            val result = cipher.doFinal(bytes)
            // Mirrors aes_Encrypt with the same key, IV and mode; String(result) decodes with the
            // platform default charset, which is UTF-8 on Android.
            String(result)
        } catch (e: Exception) {
            null
        }
    }

    // 在executor上执行callable，返回承载其结果的任务
    fun <TResult> submitCallable(
        executor: Executor, callable: Callable<TResult>
    ): TimerSearchResetClickListener<TResult> {
        Checks.checkNotNull(executor, "Executor must not be null")
        val task = TimerSearchResetClickListener<TResult>()
        // The task is returned at once, possibly before the callable has run; DispatchRunnable
        // receives both the task and the callable.
        executor.execute(DispatchRunnable(14, task, callable, false))
        return task
    }

    fun findCameraIdByFacing(cameraManager: CameraManagerCompat, facing: Int?, cameraList: MutableList<String>): String?  {
        // A null facing returns before any camera is queried.
        if (facing == null) return null
        var id: String? = null

        // 检查相机列表是否包含"0"和"1"
        if (cameraList.contains("0") && cameraList.contains("1")) {
            // Resolves only when cameras "0" and "1" both exist. For facing 1 it returns "1" when
            // camera "0" reports LENS_FACING 1, and facing 0 mirrors this with camera "1"; every
            // other case gives null, and !! throws if LENS_FACING is absent.
            if (facing == 1) {
                val characteristics0 = cameraManager.getCameraCharacteristicsCompat("0")
                if (characteristics0.get(CameraCharacteristics.LENS_FACING)!! == 1) {
                    id =  "1"
                }
            } else if (facing == 0) {
                val characteristics1 = cameraManager.getCameraCharacteristicsCompat("1")
                if (characteristics1.get(CameraCharacteristics.LENS_FACING)!! == 0) {
                    id =  "0"
                }
            }
        }

        return id
    }
    //dp 转换 px
    @JvmStatic
    fun dpToPx(context: Context, dp: Double): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (dp * density + 0.5).toInt()
    }

    fun <TResult> createCompletedTask(result: TResult?): TimerSearchResetClickListener<TResult>  {
        val task = TimerSearchResetClickListener<TResult>()
        // The result may be null and is stored as given before the task is returned.
        task.setResult(result)
        return task
    }

    fun intsToString(ints: IntArray): String {
        val builder = StringBuilder()
        for (i in ints) {
            // Each int is taken as one UTF-16 code unit, so [72, 105] gives "Hi"; toChar keeps
            // only the low 16 bits of larger values.
            builder.append(i.toChar())
        }
        return builder.toString()
    }


    fun getVersionCode(context: Context, str: String?): Int {
        return try {
            // str!! turns a null package name into a NullPointerException, which is caught below,
            // so null returns 0 just as a missing package does.
            context.packageManager.getPackageInfo(str!!, 0).versionCode
        } catch (e: Exception) {
            AppUtilsLog.error("getVersionCode--Exception:" + e.message)
            0
        }
    }

    fun getVersionName(context: Context, str: String?): String? {
        return try {
            // Failure handling is the same as in getVersionCode, with null as the fallback.
            context.packageManager.getPackageInfo(str!!, 0).versionName
        } catch (e: Exception) {
            AppUtilsLog.error("getVersionName--Exception:" + e.message)
            null
        }
    }

    fun hasInputType(editText: EditText): Boolean {
        // An inputType of 0 is InputType.TYPE_NULL, meaning the field takes no editable input.
        return editText.inputType != 0
    }


    fun isPackageInstalled(context: Context, str: String?): Boolean {
        return try {
            // Flag 1 is PackageManager.GET_ACTIVITIES. Only NameNotFoundException maps to false;
            // other exceptions, including the NullPointerException from a null name, reach the
            // caller.
            context.packageManager.getPackageInfo(str!!, 1)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            AppUtilsLog.info("isExistPackage NameNotFoundException:" + e.message)
            false
        }
    }

    fun parseIntSafe(value: String?): Int {
        // Null or empty text returns -1 without logging, and unparsable text such as "12a" returns
        // -1 after logging; an input of "-1" parses to the same value, so callers cannot tell
        // these cases apart.
        return if (TextUtils.isEmpty(value)) {
            -1
        } else {
            try {
                value!!.toInt()
            } catch (e: NumberFormatException) {
                AppUtilsLog.info("parseInt--NumberFormatException" + e.message)
                -1
            }
        }
    }



}
