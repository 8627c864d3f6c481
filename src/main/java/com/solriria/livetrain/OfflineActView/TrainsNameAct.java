package com.solriria.livetrain.OfflineActView;

import androidx.appcompat.app.AppCompatActivity;

public class TrainsNameAct extends AppCompatActivity {
}
