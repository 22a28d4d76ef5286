/*
 * Compresses one image file in the background: the caller configures the shared instance with
 * setFile, optionally setMode and setListener, then calls compress. compress runs decode, EXIF
 * rotation and save on the RxJava io scheduler and delivers onSuccess or onError to the listener
 * on the main thread. Decoding shrinks the image by a sample size of 1 or 2 chosen from the mode's
 * target box, rotates it upright by its EXIF tag and hands the bitmap to AppFileManager to be
 * written. Because the instance is a singleton, file, mode and listener persist between calls
 * until overwritten.
 */
package com.talvaro.boss8quan.common;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.talvaro.boss8quan.same.util.AppFileManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageCompressor {

    /**
     * Created lazily by getInstance and never reset, so every caller shares the fields below.
     */
    private static volatile ImageCompressor instance = null;
    private static final int MODE_LARGE = 1;
    private static final int MODE_SMALL = 3;
    /**
     * Only MODE_LARGE (1) and MODE_SMALL (3) are handled by compress; any other value set through
     * setMode makes compress start no work and call no listener method.
     */
    private int mode = MODE_SMALL;
    private CompressListener listener;
    private File file;

    /**
     * 不需要context参数
     */
    private ImageCompressor() {
    }

    /**
     * Maps the EXIF orientation tag to the angle needed to show the image upright; normal,
     * missing, mirrored or transposed orientations give 0, and an unreadable file is logged and
     * also gives 0, so the image is saved unrotated.
     */
    private int getExifRotation(String realPath) {
        int digree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(realPath);
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return digree;
    }

    private static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // A positive angle turns the image clockwise; filter true smooths the resampled pixels,
        // and width and height swap for 90 and 270.
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap
                .createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                        true);
        return rotatedBitmap;
    }

    private Bitmap decodeSampledBitmap(String pathName, int targetW, int targetH) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are loaded and the returned bitmap is null; only
        // outWidth and outHeight are filled in.
        bitmap = BitmapFactory.decodeFile(pathName, options);

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        // Power-of-two search: for a 3000x4000 image and target 480x640, the halves 1500x2000
        // raise the size to 2, then 4, and it stops at 4 because 2000/4 = 500 is not above 640.
        int inSampleSize = 1;
        if (imageHeight > targetH || imageWidth > targetW) {
            final int halfHeight = imageHeight / 2;
            final int halfWidth = imageWidth / 2;
            while (halfHeight / inSampleSize > targetH && halfWidth / inSampleSize > targetW) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        // 按目标宽高比例重新计算采样率，最大为2
        int simpleSize1, simpleSize2;
        // outWidth and outHeight still hold the full size from the bounds pass. Each ratio is
        // rounded up and capped at 2, so whenever the image exceeds the target in either dimension
        // the final sample size is 2, and otherwise 1; in the 3000x4000 example both ratios are
        // ceil(6.25) = 7, capped to 2, replacing the 4 found above.
        simpleSize2 = (int) Math.ceil((float) options.outHeight / (float) targetH);
        simpleSize1 = (int) Math.ceil((float) options.outWidth / (float) targetW);
        if (simpleSize1 > 2) simpleSize1 = 2;
        if (simpleSize2 > 2) simpleSize2 = 2;
        if (simpleSize2 > 1 || simpleSize1 > 1) {
            if (simpleSize2 > simpleSize1) {
                options.inSampleSize = simpleSize2;
            } else {
                options.inSampleSize = simpleSize1;
            }
        }

        options.inJustDecodeBounds = false;
        // Second pass loads the pixels; a null result for an undecodable file fails in
        // rotateBitmap and reaches onError.
        bitmap = BitmapFactory.decodeFile(pathName, options);

        return bitmap;
    }

    /**
     * The context argument is not used; only the first call creates the instance.
     */
    public static ImageCompressor getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCompressor();
        }
        return instance;
    }

    /**
     * Decodes at reduced size, rotates by digree, then saves at quality 100; the returned File
     * comes from AppFileManager.saveBitmapWithQuality, and a null return is later filtered out, so
     * no result callback fires.
     */
    private File compressImage(String filePath, int targetW, int targetH, int digree) {
        Bitmap bmp = decodeSampledBitmap(filePath, targetW, targetH);
        bmp = rotateBitmap(digree, bmp);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return AppFileManager.saveBitmapWithQuality(filePath, bmp, 100);
    }

    private File compressToLarge(File file) {
        String filePath = file.getAbsolutePath();
        int digree = getExifRotation(filePath);
        // Target box is 720 wide by 1280 high; compressToSmall uses 480 by 640.
        return compressImage(filePath, 720, 1280, digree);
    }

    private File compressToSmall(File file) {
        String filePath = file.getAbsolutePath();
        int digree = getExifRotation(filePath);
        return compressImage(filePath, 480, 640, digree);
    }

    public ImageCompressor compress() {
        // setFile must be called first; a null file throws here on the caller's thread instead of
        // reaching onError.
        if (file == null) {
            throw new NullPointerException("\u6587\u4ef6\u4e3a\u7a7a");
        }
        // The listener is captured now for onError and onSuccess, while onStart reads the field at
        // subscribe time, which happens within this call.
        final CompressListener callback = listener;
        if (mode == MODE_LARGE) {
            Observable.just(file)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            return compressToLarge(file);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs during subscribe, on the thread calling compress, before the
                            // map work starts on the io scheduler.
                            if (listener != null) {
                                listener.onStart();
                            }
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (callback != null) {
                                callback.onError(throwable);
                            }
                        }
                    })
                    .onErrorResumeNext(Observable.<File>empty())
                    .filter(new Func1<File, Boolean>() {
                        @Override
                        public Boolean call(File file) {
                            // After an error, onErrorResumeNext has already ended the stream
                            // empty, so subscribe needs no error handler; here a null file is
                            // dropped so onSuccess never receives null.
                            return file != null;
                        }
                    })
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            if (callback != null) {
                                callback.onSuccess(file);
                            }
                        }
                    });
        } else if (mode == MODE_SMALL) {
            Observable.just(file)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            return compressToSmall(file);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (listener != null) {
                                listener.onStart();
                            }
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (callback != null) {
                                callback.onError(throwable);
                            }
                        }
                    })
                    .onErrorResumeNext(Observable.<File>empty())
                    .filter(new Func1<File, Boolean>() {
                        @Override
                        public Boolean call(File file) {
                            return file != null;
                        }
                    })
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            if (callback != null) {
                                callback.onSuccess(file);
                            }
                        }
                    });
        }
        return this;
    }

    public ImageCompressor setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public ImageCompressor setListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public ImageCompressor setFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * onStart comes first, then at most one of onSuccess or onError; neither follows when the
     * saved file is null.
     */
    public interface CompressListener {
        void onSuccess(File file);

        void onError(Throwable e);

        void onStart();
    }
}
