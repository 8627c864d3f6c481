package com.solriria.livetrain.FragsView;

import androidx.fragment.app.Fragment;

public class FragSeatMapView extends Fragment {
}
