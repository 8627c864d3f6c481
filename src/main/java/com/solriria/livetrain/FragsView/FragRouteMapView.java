/*
 * Draws a train's route on a map: once the embedded map is ready, it checks for a mobile or Wi-Fi
 * connection and then runs a background task that collects the train's station list and plots it.
 * The train comes from the "traincode" preference; the station list is fetched from an online
 * schedule service and, if that fails, rebuilt from the local database. Station codes are then
 * matched against the database's coordinate table, and on the UI thread a marker is drawn per
 * matched station, red lines join consecutive ones, and the camera fits them all. The two list
 * fields are shared by the task's background and UI steps.
 */
package com.solriria.livetrain.FragsView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.solriria.livetrain.CommonUtil.ResponseHandler;
import com.solriria.livetrain.DB.LiveTrainDataAdapter;
import com.solriria.livetrain.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragRouteMapView extends Fragment implements OnMapReadyCallback {

  SharedPreferences _prefs;
  String _str_train_code, _str_nameTrain;
  GoogleMap _googleMap;
  private SupportMapFragment supportMapFragment;
  /**
   * Station labels, in "Name(CODE)" form when built from the database; from the service they are
   * the raw station names as returned.
   */
  ArrayList<String> _arr_routeMapData = new ArrayList<String>();
  /**
   * One row per plotted station: latitude string, longitude string, and the label text before the
   * parenthesis.
   */
  ArrayList<ArrayList<String>> _arr_route_lat_long = new ArrayList<ArrayList<String>>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment

    /* Inflate the Layout */
    View view = inflater.inflate(R.layout.frag_route_map_view, container, false);

    /* Shared Preference */
    this._prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);

    /* map fragment */
    this.supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
    // The map is looked up among child fragments, so R.id.map must be a SupportMapFragment inside
    // frag_route_map_view; onMapReady is called later with the map.
    supportMapFragment.getMapAsync(this);

    return view;
  }

  /**
   * With no connection, a non-cancelable dialog appears: Yes reruns this check (showing another
   * dialog if still offline) and No finishes the host activity. Exceptions, such as getActivity()
   * returning null, are swallowed.
   */
  public void networkconn() {
    try {
      if (isNetworkConnected(getActivity().getApplicationContext()) == false) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.msg_connect_internet)).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            networkconn();
          }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            getActivity().finish();
          }
        });
        final AlertDialog alert = builder.create();
        alert.show();
      } else {
        getStations _getStations = new getStations();
        _getStations.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onMapReady(GoogleMap google_map) {
    google_map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    // Fixed starting view, kept until onPostExecute fits the camera to the route.
    google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.792585, 80.626257), 4.1f));
    google_map.getUiSettings().setZoomControlsEnabled(true);
    // Stored before networkconn so that the task's onPostExecute has a map to draw on.
    this._googleMap = google_map;
    networkconn();
  }

  /**
   * Only the mobile and Wi-Fi network types are checked; a null Context or a missing connectivity
   * service counts as offline.
   */
  public static final boolean isNetworkConnected(Context context) {
    if (context == null) return false;
    final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connMgr != null) {
      final NetworkInfo mobNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      final NetworkInfo wifiNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      final boolean isMobileNetworkAvailable = mobNetInfo != null ? mobNetInfo.isConnected() : false;
      final boolean isWifiNetworkAvailable = wifiNetInfo != null ? wifiNetInfo.isConnected() : false;
      return isMobileNetworkAvailable || isWifiNetworkAvailable;
    }
    return false;
  }

  public class getStations extends AsyncTask<String, Integer, String> {
    String _str_url = "";
    /**
     * Set by any failure on the online path, which switches the station list to the database
     * fallback.
     */
    boolean bln_route_map_data_flag = false;

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      // Each run, for a recreated view's map too, loads and plots the stations afresh.
      _arr_routeMapData.clear();
      _arr_route_lat_long.clear();
      _str_train_code = _prefs.getString("traincode", "12963");
      // A value with no '-', such as the default, is all code.
      _str_nameTrain = _str_train_code.substring(0, Math.max(0, _str_train_code.lastIndexOf("-"))).trim();
      // Example: for "Example Express - 12345" the last '-' is at index 16, giving name "Example
      // Express" and code "12345" after trimming.
      _str_train_code = _str_train_code.substring(_str_train_code.lastIndexOf("-") + 1, _str_train_code.length()).trim();

    }

    @Override
    public String doInBackground(String... params) {
      LiveTrainDataAdapter _liveTrainDataAdapter;
      try {
        // If the adapter cannot be built, the outer catch returns null at once and nothing is
        // plotted; later failures still reach the fallback and the close below.
        _liveTrainDataAdapter = new LiveTrainDataAdapter(getActivity());
        try {
          /* Database - open */
          _liveTrainDataAdapter.createDatabase();
          _liveTrainDataAdapter.open();

          /*** ONLINE SERVICE :: API ***/
          try {
            _str_url = "https://api.indianrails.in/v1/newtrainschedule?trainNum=" + _str_train_code;
            System.out.println("svjskvsjvbbsivbskvjbsjbssvsv:::: URL:: " + _str_url);
            // A null response, a missing "scheduleData" array or any parse error sets the flag;
            // names added before an exception are then cleared by the fallback.
            String _response = ResponseHandler.get(getActivity(), _str_url);
            System.out.println("svjskvsjvbbsivbskvjbsjbssvsv:::: response:: " + _response);
            if (_response != null) {
              JSONObject json = new JSONObject(_response);
              JSONArray list = json.getJSONArray("scheduleData");
              for (int x = 0; x < list.length(); x++) {
                JSONObject obj = list.getJSONObject(x);
                _arr_routeMapData.add(obj.getString("stationName"));
              }
            } else {
              bln_route_map_data_flag = true;
            }
          } catch (Exception _e) {
            bln_route_map_data_flag = true;
            _e.printStackTrace();
          }
        } catch (Exception e1) {
          bln_route_map_data_flag = true;
          e1.printStackTrace();
        }
      } catch (Exception e1) {
        bln_route_map_data_flag = true;
        e1.printStackTrace();
        return null;
      }
      try {

        /*** DATA BASE ***/
        if (bln_route_map_data_flag == true) {
          // Removing the list from itself empties it, so partial service results never mix with
          // database rows.
          _arr_routeMapData.removeAll(_arr_routeMapData);
          // The first value from the train-details lookup for the code feeds the station-and-time
          // lookup; an empty result throws, is caught below, and leaves the route empty.
          ArrayList<ArrayList<String>> live_status_train_station_id_and_time = _liveTrainDataAdapter.get_live_status_train_station_id_and_time(_liveTrainDataAdapter._get_live_status_train_details(_str_train_code).get(0).trim());
          for (int i = 0; i < live_status_train_station_id_and_time.size(); i++) {
            // Each label is built as station name + "(" + code + ")", the form the coordinate
            // matching below expects.
            _arr_routeMapData.add(_liveTrainDataAdapter._get_LiveStatus_Station_NameByCode(live_status_train_station_id_and_time.get(i).get(0)) + "(" + live_status_train_station_id_and_time.get(i).get(0) + ")");
          }
        }
        /*** GET LAT-LONG ***/
        ArrayList<ArrayList<String>> get_LatLong = _liveTrainDataAdapter._get_live_status_station_names();
        ArrayList<String> arr_str_station_codes = new ArrayList<String>();
        for (int i = 0; i < get_LatLong.size(); i++) {
          // Column 1 of each station row is its code and columns 2 and 3 its latitude and
          // longitude; both lists share indexes, so a code's position finds its coordinates.
          arr_str_station_codes.add(get_LatLong.get(i).get(1));
        }
        ArrayList<String> arr_str_LatLong = new ArrayList<String>();
        for (int i = 0; i < get_LatLong.size(); i++) {
          arr_str_LatLong.add(get_LatLong.get(i).get(2) + "," + get_LatLong.get(i).get(3));
        }

        for (int len = 0; len < _arr_routeMapData.size(); len++) {
          try {
            // Takes the text between the first "(" and the first ")"; a label without both throws
            // here, is logged by the inner catch and skipped, so only labels carrying a
            // parenthesised code are plotted.
            String str_station_code = _arr_routeMapData.get(len).substring(_arr_routeMapData.get(len).indexOf("(") + 1, _arr_routeMapData.get(len).indexOf(")")).trim();
            int pos = arr_str_station_codes.indexOf(str_station_code);
            // Codes missing from the coordinate table are logged and left off the map.
            if (pos == -1) {
              System.out.println(len + ":.... DATA :: NOT " + "FOUND -- " + str_station_code);
            } else {
              String[] str_spl = arr_str_LatLong.get(pos).split(",");
              ArrayList<String> temp = new ArrayList<String>();
              temp.add(str_spl[0]);
              temp.add(str_spl[1]);
              // Marker title is the label text before "(", e.g. "Name" from "Name(CODE)".
              temp.add(_arr_routeMapData.get(len).substring(0, _arr_routeMapData.get(len).indexOf("(")));
              _arr_route_lat_long.add(temp);
            }
          } catch (Exception e) {
            System.out.println(len + ". DATA :: Data Adapter - Error Catched:: " + e.getMessage());
          }
        }

      } catch (Exception e4) {
        e4.printStackTrace();
      }
      // Closed only after both the online and fallback steps, since the fallback reuses the open
      // adapter.
      _liveTrainDataAdapter.close();
      return null;
    }

    @Override
    public void onPostExecute(String result) {
      super.onPostExecute(result);
      try {
        // Nothing is drawn unless at least one station was matched; with none, the map keeps its
        // starting view.
        if (_arr_route_lat_long.size() != 0 && _arr_routeMapData.size() != 0) {
          for (int i = 0; i < _arr_route_lat_long.size(); i++) {
            _googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(_arr_route_lat_long.get(i).get(0)), Double.parseDouble(_arr_route_lat_long.get(i).get(1)))).title(_arr_route_lat_long.get(i).get(2)).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
            // Each line joins a station to the previous matched one, so a skipped station is
            // bridged by a single segment.
            if (i != 0) {
              _googleMap.addPolyline(new PolylineOptions().add(new LatLng(Double.parseDouble(_arr_route_lat_long.get(i - 1).get(0)), Double.parseDouble(_arr_route_lat_long.get(i - 1).get(1))), new LatLng(Double.parseDouble(_arr_route_lat_long.get(i).get(0)), Double.parseDouble(_arr_route_lat_long.get(i).get(1)))).width(8).color(Color.RED));
            }
          }
          LatLngBounds.Builder builder = new LatLngBounds.Builder();
          for (ArrayList<String> latlng : _arr_route_lat_long) {
            builder.include(new LatLng(Double.parseDouble(latlng.get(0)), Double.parseDouble(latlng.get(1))));
          }
          // Fits all markers with 50 px padding; any exception in this method, such as a
          // coordinate that fails to parse, is swallowed, leaving whatever was already drawn.
          _googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
        }
      } catch (Exception e) {
      }
    }
  }
}
