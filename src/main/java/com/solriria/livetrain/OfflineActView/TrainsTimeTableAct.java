package com.solriria.livetrain.OfflineActView;

import androidx.appcompat.app.AppCompatActivity;

public class TrainsTimeTableAct extends AppCompatActivity {
}
