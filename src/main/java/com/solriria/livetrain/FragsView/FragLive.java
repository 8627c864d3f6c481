/*
 * Shows the live-service menu: each of eleven tappable rows opens one screen, and a small native
 * ad is loaded into the layout's two ad slots when the view is created. The Context cached in
 * onAttach and cleared in onDetach is what every click handler builds its Intent from, so taps
 * work only while the fragment is attached. Three rows (live train, PNR, seat map) hand their
 * Intent to CallAds and the interstitial helper; the other eight call startActivity directly.
 */
package com.solriria.livetrain.FragsView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeAdLayout;
import com.solriria.livetrain.HelplinePhoneNoAct;
import com.solriria.livetrain.LiveActView.CoachLookAct;
import com.solriria.livetrain.LiveActView.FareInquiryAct;
import com.solriria.livetrain.LiveActView.LiveTrainAct;
import com.solriria.livetrain.LiveActView.PNRAct;
import com.solriria.livetrain.LiveActView.PlatformInquiryAct;
import com.solriria.livetrain.LiveActView.SearchTrainAct;
import com.solriria.livetrain.LiveActView.SeatAvailableAct;
import com.solriria.livetrain.LiveActView.SeatMapViewAct;
import com.solriria.livetrain.LiveActView.TrainRouteScheduleAct;
import com.solriria.livetrain.LiveActView.TrainTimeTableAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;

public class FragLive extends Fragment {

  /**
   * Set in onAttach and nulled in onDetach; onCreateView dereferences it to open preferences, so
   * the view must be created after attach, as the fragment lifecycle guarantees.
   */
  Context _context;
  LinearLayout _ll_search_train, _ll_seat_map, _ll_helpline_no, _ll_platform, _ll_live_train, _ll_time_table;
  LinearLayout _ll_route, _ll_seat_avail, _ll_fare_inquiry, _ll_pnr, _ll_coach_look;
  /**
   * Preferences file opened in private mode under a fixed name on each view creation.
   */
  public SharedPreferences _prefs;
  /**
   * One Intent field shared by every click handler; each tap overwrites it before starting it or
   * passing it on, so it only ever holds the most recent target.
   */
  Intent _intent;

  /**
   * Builds the fragment with no argument Bundle; nothing in this class reads arguments back.
   */
  public static FragLive newInstance() {
    FragLive fragment = new FragLive();
    return fragment;
  }

  @Override
  public void onCreate( Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    _prefs = _context.getSharedPreferences("com.solriria.livetrain", Context.MODE_PRIVATE);

    View view = inflater.inflate(R.layout.frag_live, container, false);

    FrameLayout Admob_Small_Native = view.findViewById(R.id.Admob_Small_Native);
    NativeAdLayout fbNativeAdLayout = view.findViewById(R.id.native_banner_ad_container);
    // Passes both ad containers to the shared ad helper along with the host activity.
    AdsCommon.SmallNative(getActivity(), Admob_Small_Native, fbNativeAdLayout);

    _ll_time_table = view.findViewById(R.id._ll_time_table);
    // Rows that call startActivity directly open their screen at once, with no interstitial step
    // in between.
    _ll_time_table.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        _intent = new Intent(_context, TrainRouteScheduleAct.class);
        startActivity(_intent);
      }
    });

    _ll_route = view.findViewById(R.id._ll_route);
    _ll_route.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view){
        _intent = new Intent(_context, TrainTimeTableAct.class);
        startActivity(_intent);
      }

    });

    _ll_live_train = view.findViewById(R.id._ll_live_train);
    _ll_live_train.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        _intent = new Intent(_context, LiveTrainAct.class);
        // Sends the key "src" with an empty value, then goes through CallAds instead of
        // startActivity, so the launch is handed to the interstitial ad helper.
        _intent.putExtra("src", "");
        CallAds(_intent);
      }
    });

    _ll_pnr = view.findViewById(R.id._ll_pnr);
    _ll_pnr.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        _intent = new Intent(_context, PNRAct.class);
        CallAds(_intent);
      }
    });

    _ll_fare_inquiry = view.findViewById(R.id._ll_fare_inquiry);
    _ll_fare_inquiry.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        _intent = new Intent(_context, FareInquiryAct.class);
        // The fare and seat-availability screens both get an empty "from_class" extra from this
        // menu.
        _intent.putExtra("from_class","");
        startActivity(_intent);
      }
    });

    _ll_search_train = view.findViewById(R.id._ll_search_train);
    _ll_search_train.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        _intent = new Intent(_context, SearchTrainAct.class);
        startActivity(_intent);
      }
    });

    _ll_seat_avail = view.findViewById(R.id._ll_seat_avail);
    _ll_seat_avail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        _intent = new Intent(_context, SeatAvailableAct.class);
        _intent.putExtra("from_class", "");
        startActivity(_intent);
      }
    });

    _ll_platform = view.findViewById(R.id._ll_platform);
    _ll_platform.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        _intent = new Intent(_context, PlatformInquiryAct.class);
        startActivity(_intent);
      }
    });

    _ll_coach_look = view.findViewById(R.id._ll_coach_look);
    _ll_coach_look.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        _intent = new Intent(_context, CoachLookAct.class);
        startActivity(_intent);
      }
    });

    _ll_seat_map = view.findViewById(R.id._ll_seat_map);
    _ll_seat_map.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        _intent = new Intent(_context, SeatMapViewAct.class);
        CallAds(_intent);
      }
    });

    _ll_helpline_no = view.findViewById(R.id._ll_helpline_no);
    _ll_helpline_no.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        _intent = new Intent(_context, HelplinePhoneNoAct.class);
        startActivity(_intent);
      }
    });
    return view;
  }

  /**
   * Passes the ready Intent to the interstitial helper rather than starting it here; only the
   * live-train, PNR and seat-map rows end up here.
   */
  private void CallAds(Intent get_intent) {
    /* ads */
    AdsCommon.InterstitialAd(getActivity(), get_intent);
  }

  @Override
  public void onAttach( Context context) {
    super.onAttach(context);
    this._context = context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // After this, a click that still arrived would build its Intent with a null Context.
    _context = null;
  }
}
