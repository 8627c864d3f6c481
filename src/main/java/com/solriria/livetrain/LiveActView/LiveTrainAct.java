package com.solriria.livetrain.LiveActView;

import androidx.appcompat.app.AppCompatActivity;

public class LiveTrainAct extends AppCompatActivity {
}
