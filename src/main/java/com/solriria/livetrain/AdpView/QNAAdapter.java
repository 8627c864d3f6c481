/*
 * Lists question and answer pairs whose texts are stored as string resource IDs rather than as
 * strings. Each map holds an Integer under "ques" and one under "ans". getView reuses rows through
 * a ViewHolder kept in the view tag and passes the IDs to setText, which looks up the resource
 * text.
 */
package com.solriria.livetrain.AdpView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solriria.livetrain.R;

import java.util.ArrayList;
import java.util.HashMap;

public class QNAAdapter extends BaseAdapter {

    private Context _context;

    /**
     * Each row needs both "ques" and "ans", because their values are unboxed in getView.
     */
    ArrayList<HashMap<String,Integer>> _QNAData;

    private LayoutInflater _inflater = null;

    public static class ViewHolder {

        public TextView _txt_question;

        public TextView _txt_answer;

    }

    public QNAAdapter(Context context, ArrayList<HashMap<String,Integer>> QNAData) {

        this._context = context;

        this._QNAData = QNAData;

    }

    @Override
    public int getCount() {

        return _QNAData.size();

    }

    @Override
    public Object getItem(int i) {

        return null;

    }

    @Override
    public long getItemId(int i) {

        return 0;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        final ViewHolder holder;

        if (convertView == null) {

            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = _inflater.inflate(R.layout.raw_qna, null);

            holder = new ViewHolder();

            holder._txt_question = convertView.findViewById(R.id._txt_question);

            holder._txt_answer = convertView.findViewById(R.id._txt_answer);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        if(_QNAData.size()>0){

            // setText with an int resolves a string resource, so each stored value must be a valid
            // string resource ID.
            holder._txt_question.setText(_QNAData.get(position).get("ques").intValue());

            holder._txt_answer.setText(_QNAData.get(position).get("ans").intValue());

        }

        return convertView;
    }
}
