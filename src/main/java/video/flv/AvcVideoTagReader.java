/*
 * Reads FLV video tags carrying H.264 and hands them to the output as AVC samples. s reads the tag
 * header and stores the frame type, then t handles the packet body. The first sequence header sets
 * the output format and fixes the NAL length size. Later NALU packets are rewritten from
 * length-prefixed to start-code form, and frames are dropped until the first keyframe.
 */
package video.flv;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.I_2;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader$UnsupportedFormatException;
import com.google.android.exoplayer2.util.ParsableByteArray;

import codec.AvcDecoderConfig;
import media.UserAgreementSpan;
import text.StringHelper;

/** Parses AVC video tags. */
public final class AvcVideoTagReader extends com.bumptech.glide.load.engine.bitmap_recycle.b_2 {

  /**
   * Start-code bytes written before every NAL unit; its position is reset before each write
   * because sampleData consumes the buffer.
   */
  public final ParsableByteArray nalStartCode =
      new ParsableByteArray(com.google.android.exoplayer2.util.a.d);
  /**
   * Holds one NAL length right-aligned in four bytes so it can be read as a single unsigned
   * integer.
   */
  public final ParsableByteArray nalLengthBuffer = new ParsableByteArray(4);

  public int nalLengthSize;
  public boolean headerParsed;
  public boolean frameWritten;
  public int frameType;

  public AvcVideoTagReader(UserAgreementSpan output) {
    super(output);
  }

  @Override
  public final boolean s(ParsableByteArray data) throws TagPayloadReader$UnsupportedFormatException {
    int header = data.v();
    int frameType = (header >> 4) & 0x0F;
    int videoCodecId = header & 0x0F;
    // Codec id 7 is AVC in FLV, and any other codec is rejected.
    if (videoCodecId != 7) {
      throw new TagPayloadReader$UnsupportedFormatException(
          StringHelper.concat(videoCodecId, "Video format not supported: "));
    }
    this.frameType = frameType;
    // Frame type 5 marks an FLV video info or command frame and is reported as false; every other
    // frame type returns true.
    return frameType != 5;
  }

  @Override
  public final boolean t(long timeUs, ParsableByteArray data) throws ParserException {
    int packetType = data.v();
    // Signed 24-bit composition time offset in milliseconds.
    byte[] bytes = data.a_3;
    int position = data.b;
    // Shifting the first byte to the top and then arithmetic-shifting back by 8 sign-extends the
    // 24-bit value. For example, bytes FF FF FE give -2, so a tag at timeUs 40000 is presented at
    // 38000.
    int compositionTimeMs = ((bytes[position] & 0xFF) << 24 >> 8)
        | ((bytes[position + 1] & 0xFF) << 8)
        | (bytes[position + 2] & 0xFF);
    data.b = position + 3;
    long presentationTimeUs = timeUs + compositionTimeMs * 1000L;
    UserAgreementSpan output = (UserAgreementSpan) this.a_3;

    // Only the first sequence header is applied; later ones fall through and return false.
    if (packetType == 0 && !headerParsed) {
      ParsableByteArray videoSequence = new ParsableByteArray(new byte[data.a()]);
      data.readBytes(videoSequence.a_3, 0, data.a());
      AvcDecoderConfig avcConfig = AvcDecoderConfig.parse(videoSequence);
      nalLengthSize = avcConfig.nalUnitLengthFieldLength;
      I_2 format = new I_2();
      format.k = "video/avc";
      format.h = avcConfig.codecs;
      format.p = avcConfig.width;
      format.q = avcConfig.height;
      format.t = avcConfig.pixelWidthHeightRatio;
      format.m = avcConfig.initializationData;
      output.format(new Format(format));
      headerParsed = true;
      return false;
    } else if (packetType == 1 && headerParsed) {
      boolean keyFrame = frameType == 1;
      // Non-key frames are dropped until a keyframe has been written, since decoding has to start
      // at a keyframe.
      if (frameWritten || keyFrame) {
        byte[] nalLengthData = nalLengthBuffer.a_3;
        // Zero the top bytes of the length buffer, in case NAL lengths are shorter than 4 bytes.
        nalLengthData[0] = 0;
        nalLengthData[1] = 0;
        nalLengthData[2] = 0;
        // With a 2-byte length field the difference is 2, so bytes 0 and 1 stay zero and bytes 2
        // and 3 receive the length.
        int nalUnitLengthFieldLengthDiff = 4 - nalLengthSize;
        // Replace each NAL unit's length prefix with a start code.
        int bytesWritten = 0;
        while (data.a() > 0) {
          data.readBytes(nalLengthData, nalUnitLengthFieldLengthDiff, nalLengthSize);
          nalLengthBuffer.G(0);
          int currentNalUnitLength = nalLengthBuffer.y();
          // Write a start code for the current NAL unit.
          nalStartCode.G(0);
          output.sampleData(4, nalStartCode);
          bytesWritten += 4;
          // Write the NAL unit itself.
          output.sampleData(currentNalUnitLength, data);
          bytesWritten += currentNalUnitLength;
        }
        ((UserAgreementSpan) this.a_3).sampleMetadata(presentationTimeUs, keyFrame ? 1 : 0, bytesWritten, 0, null);
        frameWritten = true;
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
}
