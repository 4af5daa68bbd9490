/*
 * Plays short sound effects through a SoundPool set up for game audio with up to ten simultaneous
 * streams. The constructor loads the click resource under key 100. play looks up a key and starts
 * that sample once, at full volume on both channels and at normal speed.
 */
package app.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.calsalix.basemvvm.R;

import java.util.HashMap;

public class SoundPlayer {
    public Context context;
    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundIds;

    public SoundPlayer(Context context) {
        this.context = context;

        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        soundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttrib)
                .setMaxStreams(10)
                .build();
        soundIds = new HashMap<>();
        // SoundPool.load runs asynchronously, so a sound played right after construction may not
        // be heard until loading finishes.
        soundIds.put(100, soundPool.load(this.context, R.raw.click, 1));
    }


    public void play(int sound) {
        if (soundPool == null || soundIds == null || soundIds.size() <= 0)
            return;

        float volume = 1;// 音量调整到最大

        /**
         * play(int soundID, float leftVolumn, float rightVolumn, int priority, int loop, float rate)
         * 第一个参数：声音资源；
         * 第二三个参数：左右声道音量；
         * 第四个参数：优先级；
         * 第五个参数：循环次数；
         * 第六个参数：播放速度（0.5~2，1为正常速度）；
         */
        soundPool.play(soundIds.get(sound), volume, volume, 0, 0, 1);
    }
}
