/*
 * Feeds a list view with one row per published app, sorted by name, each row showing a logo
 * fetched with Picasso plus a title and subtitle. getView builds or recycles a row through
 * ViewHolder and stores the row's AplicativoVO as the tag of its three views. onClick reads that
 * tag back and opens the app's URL with an ACTION_VIEW intent, so the adapter is also the click
 * listener for every row.
 */
package com.solmeren.lotericagerador.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solmeren.lotericagerador.R;
import com.solmeren.lotericagerador.model.AplicativoVO;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AplicativoAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Base address that getView puts in front of each app's logo name to form the image request.
     */
    private static String URL_LOGO_APLICATIVOS = "https://logos.example/aplicativos_publicados/";
    private List<AplicativoVO> aplicativos;
    private Context context;


    /**
     * The list is sorted in place, so the caller's own list is reordered too.
     */
    public AplicativoAdapter(Context context, List<AplicativoVO> aplicativos) {
        this.context = context;
        this.aplicativos = aplicativos;
        ordenar();
    }

    /**
     * Orders apps by name ignoring case, so "beta" sorts before "Gamma" even though plain String
     * order puts 'G' before 'b'.
     */
    private void ordenar(){

        Collections.sort(aplicativos, new Comparator<AplicativoVO>() {
            @Override
            public int compare(AplicativoVO lhs, AplicativoVO rhs) {
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        });
    }

    @Override
    public int getCount() {
        return aplicativos.size();
    }

    @Override
    public Object getItem(int position) {
        return aplicativos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AplicativoVO aplicativoVO = aplicativos.get(position);

        ViewHolder holder;

        // Only a fresh row gets a new holder and listeners; a recycled row already carries both
        // through its tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.aplicativos_publicados_linha, null);
            holder = new ViewHolder();

            holder.ibLogo  = (ImageButton) convertView.findViewById(R.id.ibLogo);
            holder.tvSubTitle = (TextView) convertView.findViewById(R.id.tvSubTitle);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);

            holder.ibLogo.setOnClickListener(this);
            holder.tvTitle.setOnClickListener(this);
            holder.tvSubTitle.setOnClickListener(this);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Tags are reset on every call because a recycled row may still hold the app from its
        // earlier position.
        holder.ibLogo.setTag(aplicativoVO);
        holder.tvSubTitle.setTag(aplicativoVO);
        holder.tvTitle.setTag(aplicativoVO);

        Picasso.with(context).load(URL_LOGO_APLICATIVOS+aplicativoVO.getLogo()).into(holder.ibLogo);
        holder.tvTitle.setText(aplicativoVO.getName());
        holder.tvSubTitle.setText(aplicativoVO.getType());

        return convertView;
    }

    @Override
    public void onClick(View v) {

        // All three cases open the URL of the same tagged app; the id only tells which view of the
        // row was tapped.
        switch (v.getId()){

            case R.id.ibLogo:
                Intent ibGooglePlay = new Intent(Intent.ACTION_VIEW, Uri.parse(((AplicativoVO)v.getTag()).getUrl()));
                context.startActivity(ibGooglePlay);
                break;

            case R.id.tvTitle:
                Intent tvGooglePlay = new Intent(Intent.ACTION_VIEW, Uri.parse(((AplicativoVO)v.getTag()).getUrl()));
                context.startActivity(tvGooglePlay);
                break;

            case R.id.tvSubTitle:
                Intent subTitleGooglePlay = new Intent(Intent.ACTION_VIEW, Uri.parse(((AplicativoVO)v.getTag()).getUrl()));
                context.startActivity(subTitleGooglePlay);
                break;
        }
    }

    static class ViewHolder{
        ImageButton ibLogo;
        TextView tvSubTitle;
        TextView tvTitle;

    }
}
