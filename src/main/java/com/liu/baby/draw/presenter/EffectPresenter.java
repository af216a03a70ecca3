/*
 * Holds a SoundPool field and a handler and tears both down in onDestroy. The constructor only
 * reads the menu tables. The handler's only case, message 0, takes no action.
 */
package com.liu.baby.draw.presenter;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.animation.ResultLayer;

public class EffectPresenter extends BasePresenter<ResultLayer> {
    private SoundPool soundPool;

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that constructs
     * the presenter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0: {

                }
                break;
            }
        }
    };

    public EffectPresenter() {
        // The menu tables are read here, but their values are not used.
        int[] effectIdsB = DrawResourceTables.menuIdsB;
        int[] effectIdsC = DrawResourceTables.menuIdsC;
        int[] effectIdsD = DrawResourceTables.menuIdsD;
        int[] effectIdsE = DrawResourceTables.menuIdsE;
        int[] effectIdsF = DrawResourceTables.menuIdsF;
        int[] effectIdsG = DrawResourceTables.menuIdsG;
        int[] effectIdsH = DrawResourceTables.menuIdsH;
        int[] effectIdsI = DrawResourceTables.menuIdsI;
        int[] effectIdsJ = DrawResourceTables.menuIdsJ;
        int[] effectIdsK = DrawResourceTables.menuIdsK;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        if (handler != null) {
            // Drops pending messages and callbacks so none run after teardown. Setting the field
            // to null makes a repeat call skip this step.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
