/*
 * Inflates a layout holding one ImageView and sets its image from the int argument "img".
 * getArguments() is read without a check, so the fragment must be created with a Bundle.
 */
package com.solriria.livetrain.FragsView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.solriria.livetrain.R;

/**
 * One seat-map page: shows the drawable whose id SeatMapPagerAdapter passes as the "img" argument.
 */
public class FragSeatMapView extends Fragment {

  ImageView _img_seat_map;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view = inflater.inflate(R.layout.frag_seat_map_view, container, false);
    _img_seat_map = view.findViewById(R.id._img_seat_map);
    // 0 (a coach with no picture for this page) leaves the page empty.
    _img_seat_map.setImageResource(getArguments().getInt("img"));
    return view;
  }
}
