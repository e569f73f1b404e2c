/*
 * Lets the user draw a signature on PadView, renders the view into a bitmap, and encodes it as PNG
 * then Base64. The string goes back through the DataHolder singleton rather than the result
 * Intent, so the caller only sees RESULT_OK and must read DataHolder itself. Cancel clears the
 * pad; submit refuses a pad with nothing drawn.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.DataHolder;

import java.io.ByteArrayOutputStream;

/**
 * 手写签名，签名图片（PNG 的 Base64）经 DataHolder 返回
 */
public class SignaturePadActivity extends BaseCompatActivity {
    private PadView pad;

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SignaturePadActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_pad);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("手写签名");
        pad = findViewById(R.id.signature_pad);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> pad.clear());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // A pad counts as empty until a finger has moved. A single tap only adds a moveTo and
            // is still rejected.
            if (pad.isEmpty()) {
                ToastUtil.showShortToast("请先签名");
                return;
            }
            // Math.max keeps both sizes at least 1, because Bitmap.createBitmap throws for a zero
            // width or height, for example before layout.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(pad.getWidth(), 1), Math.max(pad.getHeight(), 1), Bitmap.Config.ARGB_8888);
            // draw paints the view's white background and then the path, so the PNG has a white
            // background rather than a transparent one.
            pad.draw(new Canvas(bitmap));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            // NO_WRAP keeps the Base64 text on one line with no inserted line breaks.
            DataHolder.getInstance().setData(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
            setResult(RESULT_OK);
            finish();
        });
    }

    /** 签名板：记下手指划过的笔画 */
    public static class PadView extends View {
        /**
         * One Path holds every stroke. Each touch-down starts a new sub-path with moveTo, so
         * separate strokes are not joined by a line.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Set by the first move event and reset by clear; submit reads it through isEmpty.
         */
        private boolean empty = true;

        public PadView(Context context, android.util.AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only touch-down and move change the path; any other action just triggers a redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                empty = false;
            }
            invalidate();
            // Returning true claims the gesture, so the move events that follow are delivered to
            // this view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        boolean isEmpty() {
            return empty;
        }

        /**
         * Resets the strokes and the empty flag together, so a cleared pad is rejected again on
         * submit.
         */
        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }
    }
}
