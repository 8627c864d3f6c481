/*
 * Shows the offline menu of four rows, each opening an offline screen, with a large native ad
 * loaded into three ad containers when the view is created. Every row routes its Intent through
 * CallAds, so each launch is handed to the interstitial helper instead of being started directly.
 * The Intents are built from the Context cached in onAttach and cleared in onDetach.
 */
package com.solriria.livetrain.FragsView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeAdLayout;
import com.solriria.livetrain.HelplinePhoneNoAct;
import com.solriria.livetrain.OfflineActView.TrainsAtStationAct;
import com.solriria.livetrain.OfflineActView.TrainsBetweenStationsAct;
import com.solriria.livetrain.OfflineActView.TrainsTimeTableAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;

public class FragOffline extends Fragment {

  /**
   * Non-null only between onAttach and onDetach.
   */
  Context _context;

  public static FragOffline newInstance() {
    FragOffline fragment = new FragOffline();
    return fragment;
  }

  @Override
  public void onCreate( Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    try {

      // Everything from inflation to listener setup is inside the try. Any exception is printed
      // and returns null, leaving the fragment with no view instead of failing.
      View view = inflater.inflate(R.layout.frag_offline, container, false);

      FrameLayout Admob_Native_Frame = view.findViewById(R.id.Admob_Native_Frame);
      NativeAdLayout native_ad_container = view.findViewById(R.id.native_ad_container);
      FrameLayout max_native_ad_layout = view.findViewById(R.id.max_native_ad_layout);
      // Passes all three ad containers to the shared helper alongside the host activity.
      AdsCommon.RegulerBigNative(getActivity(),Admob_Native_Frame, native_ad_container, max_native_ad_layout);

      // Static, process-wide switch that lets compat vector drawables load from resources; once
      // set to true it stays on for the whole app.
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

      LinearLayout _ll_station = view.findViewById(R.id._ll_station);
      _ll_station.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent _intent = new Intent(_context, TrainsAtStationAct.class);
          // Each offline screen receives a resource string under "class_name", read at tap time,
          // which needs the fragment to still be attached for getResources to work.
          _intent.putExtra("class_name", getResources().getString(R.string.station_status));
          CallAds(_intent);
        }
      });

      LinearLayout _ll_time_table = view.findViewById(R.id._ll_time_table);
      _ll_time_table.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent _intent = new Intent(_context, TrainsTimeTableAct.class);
          _intent.putExtra("class_name", getResources().getString(R.string.time_table));
          CallAds(_intent);
        }
      });

      LinearLayout _ll_search_train_between_stations = view.findViewById(R.id._ll_search_train_between_stations);
      _ll_search_train_between_stations.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent _intent = new Intent(_context, TrainsBetweenStationsAct.class);
          _intent.putExtra("class_name", getResources().getString(R.string.search_trains1));
          CallAds(_intent);
        }
      });

      LinearLayout _ll_helpline = view.findViewById(R.id._ll_helpline);
      _ll_helpline.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Unlike the other three rows, the helpline Intent carries no extra.
          Intent _intent = new Intent(_context, HelplinePhoneNoAct.class);
          CallAds(_intent);
        }
      });
      return view;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Every click handler in this fragment ends here, so all four launches pass through the
   * interstitial helper.
   */
  private void CallAds(Intent get_intent) {
    /* ads */
    AdsCommon.InterstitialAd(getActivity(), get_intent);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onAttach( Context context) {
    super.onAttach(context);
    this._context = context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    _context = null;
  }

}
