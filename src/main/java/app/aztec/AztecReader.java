/*
 * Decodes an Aztec symbol from the image in a GenericHolder using up to two detector passes:
 * detect(false) first and, only when that yields no decoder result, detect(true). One Detector is
 * built and reused for both passes, and each pass gives its AztecResult to a new Decoder. If both
 * passes fail, the first pass's exception is rethrown. The points from the successful pass go to
 * an optional callback hint and into the returned Result, together with the text, raw bytes and
 * any byte segments and error correction level.
 */
package app.aztec;

import app.article.repository.GenericHolder;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcode.ResultPointCallback;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import common.DecoderResult;

import decoder.Decoder;

import detector.Detector;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {

    @Override
    public final Result decode(GenericHolder genericHolder) {
        // Passing null hints means no result point callback is ever invoked.
        return decode(genericHolder, null);
    }

    @Override
    public final Result decode(GenericHolder genericHolder, Map map) {
        Detector detector = new Detector(genericHolder.getResult());
        NotFoundException notFoundException = null;
        FormatException formatException = null;
        DecoderResult decoderResult = null;
        ResultPoint[] resultPointArr = null;
        AztecResult detectorResult = null;
        try {
            detectorResult = detector.detect(false);
            resultPointArr = (ResultPoint[]) detectorResult.c;
            decoderResult = new Decoder().decode(detectorResult);
        } catch (NotFoundException e2) {
            notFoundException = e2;
        } catch (FormatException e3) {
            formatException = e3;
        }
        // decoderResult is still null here only when the first pass threw, so the second pass
        // retries with the flag set to true.
        if (decoderResult == null) {
            try {
                detectorResult = detector.detect(true);
                resultPointArr = (ResultPoint[]) detectorResult.c;
                decoderResult = new Decoder().decode(detectorResult);
            } catch (NotFoundException | FormatException e4) {
                ReaderException readerException = e4;
                // A NotFoundException from the first pass wins, then a FormatException from the
                // first pass. The second pass's exception surfaces only when the first pass threw
                // neither.
                if (notFoundException != null) {
                    throw sneakyThrow(notFoundException);
                } else if (formatException != null) {
                    throw sneakyThrow(formatException);
                } else {
                    throw sneakyThrow(readerException);
                }
            }
        }
        if (map != null) {
            ResultPointCallback resultPointCallback = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (resultPointCallback != null) {
                // resultPointArr comes from whichever pass succeeded, because decoding has
                // produced a result by this point.
                for (ResultPoint resultPoint : resultPointArr) {
                    resultPointCallback.foundPossibleResultPoint(resultPoint);
                }
            }
        }
        System.currentTimeMillis();
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, resultPointArr, BarcodeFormat.AZTEC, 0);
        List list = decoderResult.byteSegments;
        // Metadata is added only for values the decoder supplied, so a null list or level leaves
        // that entry out.
        if (list != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, list);
        }
        String str = decoderResult.ecLevel;
        if (str != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, str);
        }
        return result;
    }

    @Override
    public final void reset() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
