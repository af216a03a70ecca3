/*
 * Runs a digit pair-clearing board game. A background thread loads the clear sounds and the ten
 * digit sounds into a SoundPool, then posts message 0 to timerHandler, which starts the round and
 * the one-second timer. A press on the board goes to selectPiece, which asks the GameService for
 * the cell under the finger and for a Link between the held cell and the new one. A found link
 * goes to removePair, which empties both board slots and then either restarts on a solved board or
 * plays one of three clear sounds. selectedPiece is the only tap state kept between presses, and
 * resetGame clears it along with the timer.
 */
package com.liu.baby.draw.activity;

import a.c.a.b;

import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.liu.baby.draw.R;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.module.cleardigit.CellInfo;
import com.liu.baby.draw.module.cleardigit.Cell;
import com.liu.baby.draw.module.cleardigit.ClearDigitGameImpl;
import com.liu.baby.draw.module.cleardigit.ClearDigitView;
import com.liu.baby.draw.module.cleardigit.GameService;
import com.liu.baby.draw.module.cleardigit.Link;
import com.liu.baby.draw.presenter.EffectPresenter;
import com.liu.baby.draw.animation.ResultLayer;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;
import com.liu.base.util.SoundPlayer;

import java.util.HashMap;
import java.util.Map;

public class ClearDigitActivity extends BaseMvpActivity<ResultLayer, EffectPresenter> implements ResultLayer, View.OnClickListener {

    private ClearDigitView digitView;
    private ImageView backButton;
    private TextView restartButton;
    private TextView timerText;
    private LinearLayout adContainer;

    /**
     * Seconds shown in timerText; resetGame sets it to 0 and each message 1 adds one.
     */
    private int elapsedSeconds = 0;
    private GameService gameService;
    /**
     * First tapped cell waiting for a partner, or null when none is held; removePair and resetGame
     * clear it.
     */
    private Cell selectedPiece = null;
    private SoundPool soundPool;
    /**
     * SoundPool ids set by loadSounds; they stay -1 until then, and every play call checks for -1,
     * so a clear before loading is silent.
     */
    private int sound1Id = -1;
    private int sound2Id = -1;
    private int sound3Id = -1;
    /**
     * Untyped map from digit 0..9 to SoundPool id, so playSound checks that the value is an
     * Integer before casting.
     */
    private Map digitSoundIds;

    // Message 0: sounds are loaded, start the game; message 1: timer tick every second.
    private Handler timerHandler = new Handler() {
        public void handleMessage(android.os.Message message) {
            switch (message.what) {
                case 1:
                    elapsedSeconds++;
                    timerText.setText("" + elapsedSeconds);
                    // Removing before re-posting keeps only one tick queued, so the timer cannot
                    // run at double speed after resetGame has queued its own tick.
                    timerHandler.removeMessages(1);
                    timerHandler.sendEmptyMessageDelayed(1, 1000L);
                    break;
                case 0:
                    // Runs once loading is done: it hides the dialog shown by loadAssets, and
                    // resetGame starts the first round and the timer.
                    SoundPlayer.getInstance().play(ClearDigitActivity.this, R.raw.game_start);
                    hideLoading();
                    resetGame();
                    break;
            }
            super.handleMessage(message);
        }
    };

    /**
     * Both entries are requested together with request code 1, which onRequestPermissionsResult
     * matches.
     */
    public static final String[] storagePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * A press off the board (findCellAt returns null) is ignored. With no held cell, the tapped
     * cell becomes held and its digit sounds. With a cell held, findLink decides: with no link the
     * hold moves to the new cell, and with a link both cells are cleared.
     */
    private void selectPiece(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        Cell cell = gameService.findCellAt(x, y);
        if (cell == null) return;

        b.a(this, "clear_digit_one_action");
        // The view's highlight moves to the new cell before the branches, so it always shows the
        // latest tap; removePair clears it again on a match.
        digitView.setSelectedPiece(cell);

        if (selectedPiece == null) {
            selectedPiece = cell;
            digitView.postInvalidate();
            // The cell info's height value is matched against the ten digit drawable ids, and only
            // a match plays a sound.
            playSoundForResource(cell.getInfo().getHeight());
            return;
        }

        if (selectedPiece != null) {
            Link link = gameService.findLink(selectedPiece, cell);
            if (link == null) {
                selectedPiece = cell;
                digitView.postInvalidate();
                playSoundForResource(cell.getInfo().getHeight());
                return;
            }
            b.a(this, "clear_digit_one_clear");
            Cell[][] board = gameService.getBoard();
            removePair(link, selectedPiece, cell, board);
        }
    }

    /**
     * Gives the link to the view to draw and drops the highlight, then nulls both board slots so
     * that isSolved sees the pair gone. Resetting selectedPiece makes the next tap start a new
     * pair.
     */
    private void removePair(Link link, Cell cell1, Cell cell2, Cell[][] board) {
        digitView.setLinkInfo(link);
        digitView.setSelectedPiece(null);
        digitView.postInvalidate();
        board[cell1.getRow()][cell1.getColumn()] = null;
        board[cell2.getRow()][cell2.getColumn()] = null;
        selectedPiece = null;

        // On a solved board, resetGame starts a fresh round with the timer at 0. The win sound
        // plays, and the return skips the random clear sound.
        if (gameService.isSolved()) {
            resetGame();
            SoundPlayer.getInstance().play(this, R.raw.winning1);
            b.a(this, "clear_digit_one_finish");
            return;
        }

        // Math.random is in [0,1), so each sound has about a third of the chance: 0.7 plays
        // sound1, 0.5 plays sound2 and 0.2 plays sound3. Exactly 0.66 or 0.33 falls to the lower
        // branch.
        double rand = Math.random();
        if (rand > 0.66) {
            // soundPool is null after onDestroy releases it, so each branch checks it as well as
            // the id.
            if (sound1Id != -1 && soundPool != null) {
                soundPool.play(sound1Id, 1.0F, 1.0F, 1, 0, 1.0F);
            }
        } else if (rand > 0.33) {
            if (sound2Id != -1 && soundPool != null) {
                soundPool.play(sound2Id, 1.0F, 1.0F, 1, 0, 1.0F);
            }
        } else {
            if (sound3Id != -1 && soundPool != null) {
                soundPool.play(sound3Id, 1.0F, 1.0F, 1, 0, 1.0F);
            }
        }
    }

    /**
     * The event is unused; a release only queues a redraw.
     */
    private void onTouchReleased(MotionEvent event) {
        digitView.postInvalidate();
    }

    /**
     * Turns a digit drawable id into its index 0..9 for playSound; any other value returns without
     * sound.
     */
    private void playSoundForResource(int resource) {
        int digit;
        switch (resource) {
            case R.drawable.zero: digit = 0; break;
            case R.drawable.one: digit = 1; break;
            case R.drawable.two: digit = 2; break;
            case R.drawable.three: digit = 3; break;
            case R.drawable.four: digit = 4; break;
            case R.drawable.five: digit = 5; break;
            case R.drawable.six: digit = 6; break;
            case R.drawable.seven: digit = 7; break;
            case R.drawable.eight: digit = 8; break;
            case R.drawable.nine: digit = 9; break;
            default: return;
        }
        playSound(digit);
    }

    /**
     * index is autoboxed to Integer, matching the keys loadSounds stored; a missing entry or a
     * released pool plays nothing.
     */
    private void playSound(int index) {
        Object soundId = digitSoundIds.get(index);
        if (soundId != null && soundId instanceof Integer && soundPool != null) {
            soundPool.play((Integer) soundId, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }

    /**
     * Called on the loading thread. The pool allows up to 10 streams at once on the music stream.
     * The three clear sounds and the ten digit sounds are loaded here.
     */
    private void loadSounds() {
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        sound1Id = soundPool.load(this, R.raw.clear1, 1);
        sound2Id = soundPool.load(this, R.raw.clear2, 1);
        sound3Id = soundPool.load(this, R.raw.clear3, 1);
        digitSoundIds = new HashMap();
        // Digit i plays DrawResourceTables.cardIdsC[i], so that array needs at least ten entries.
        for (int i = 0; i < 10; i++) {
            digitSoundIds.put(i, soundPool.load(this, DrawResourceTables.cardIdsC[i], 1));
        }
    }

    /**
     * Both granted paths end here: an existing grant in requestStoragePermission and a granted
     * result in onRequestPermissionsResult.
     */
    private void onPermissionGranted() {
    }

    private void requestStoragePermission() {
        // Only the first entry, write access, is checked.
        if (ContextCompat.checkSelfPermission(this, storagePermissions[0]) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, 1);
        }
    }

    /**
     * The held cell is dropped before startGame, so no cell from the old board stays selected. The
     * pending tick is removed before a new one is queued, keeping exactly one tick queued.
     */
    private void resetGame() {
        selectedPiece = null;
        digitView.startGame();
        elapsedSeconds = 0;
        timerText.setText("" + elapsedSeconds);
        timerHandler.removeMessages(1);
        timerHandler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    protected EffectPresenter createPresenter() {
        return new EffectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear_digit;
    }

    @Override
    protected void initViews() {
        digitView = findViewById(R.id.clear_digit_view);
        backButton = findViewById(R.id.back_btn);
        restartButton = findViewById(R.id.restart_tv);
        timerText = findViewById(R.id.timer_tv);
        adContainer = findViewById(R.id.ad_container);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initListeners() {
        digitView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // ACTION_DOWN selects. ACTION_UP only redraws.
                // Returning true takes the whole gesture, so the up event still arrives after the
                // down.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    selectPiece(event);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onTouchReleased(event);
                }
                return true;
            }
        });
        backButton.setOnClickListener(this);
        restartButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // One service instance is both kept here and handed to the view, so the view's drawing and
        // the touch lookups share one board.
        CellInfo cellInfo = new CellInfo(8, 9, 2, 10, 100000L, this);
        ClearDigitGameImpl gameImpl = new ClearDigitGameImpl(cellInfo);
        gameService = gameImpl;
        digitView.setGameService(gameImpl);
        loadAssets();
    }

    public void loadAssets() {
        // The dialog stays up until message 0 reaches timerHandler and calls hideLoading.
        showLoading(getString(R.string.loading), false);
        new Thread(new Runnable() {
            public void run() {
                // onDestroy waits for loading under way; once it has run, nothing is loaded.
                synchronized (ClearDigitActivity.this) {
                    if (isDestroyed()) return;
                    loadSounds();
                    // timerHandler was created on the activity's thread, so the start runs there,
                    // 200 ms after the load calls return.
                    timerHandler.sendEmptyMessageDelayed(0, 200L);
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // restart_tv and back_btn are registered in initListeners; each case returns at once.
        switch (v.getId()) {
            case R.id.restart_tv:
                resetGame();
                return;
            case R.id.back_btn:
                finish();
                return;
            case R.id.down_tv:
                requestStoragePermission();
                return;
            default:
                return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 from requestStoragePermission is handled, and only the first grant
        // result is checked.
        if (requestCode != 1) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted();
        } else {
            showShortToast(getString(R.string.tips_get_permission));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().showAd(2);
        timerHandler.removeCallbacksAndMessages(null);
        SoundPlayer.getInstance().reset();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        b.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        b.b(this);
    }
}
