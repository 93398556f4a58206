package com.libii;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.libii.modules.ModuleProvider;

/**
 * Plain stand-in for the game's main screen (the engine's activity): a plain "GAME" screen that
 * hands the registered modules their activity events.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView game = new TextView(this);
        game.setText("GAME");
        game.setGravity(Gravity.CENTER);
        game.setBackgroundColor(Color.rgb(255, 248, 225));
        setContentView(game);
        ModuleProvider.get().onActivityCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ModuleProvider.get().onActivityDestroy();
    }
}
