/*
 * Drives an expandable list in which each group is a draw (MegasenaModel) headed by its number,
 * and each child is one played number with a status icon and label. Children come from a map keyed
 * by the group object, so every group in listaGrupo needs an entry there, or counting and fetching
 * its children fails on a null list. Group rows and child rows are recycled through their own
 * holder classes, and the child label is derived from the same icon id the row displays.
 */
package com.solmeren.lotericagerador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmeren.lotericagerador.R;
import com.solmeren.lotericagerador.model.MegasenaJogoModel;
import com.solmeren.lotericagerador.model.MegasenaModel;

import java.util.HashMap;
import java.util.List;

public class MegasenaAdapterOld extends BaseExpandableListAdapter {

    private List<MegasenaModel> listaGrupo;
    /**
     * Children of each draw, looked up with the group object itself as the key.
     */
    private HashMap<MegasenaModel, List<MegasenaJogoModel>> listaData;
    private LayoutInflater inflater;


    public MegasenaAdapterOld(Context context, List<MegasenaModel> listaGrupo, HashMap<MegasenaModel, List<MegasenaJogoModel>> listaData) {
        this.listaGrupo = listaGrupo;
        this.listaData = listaData;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getGroupCount() {
        return listaGrupo.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return listaData.get(listaGrupo.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listaGrupo.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listaData.get(listaGrupo.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they do not stay stable when the lists change.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolderGroup holderGroup;

        if (convertView == null) {

            // The holder is tagged before its field is filled; it is the same object either way,
            // so this order does not matter.
            convertView = inflater.inflate(R.layout.megasena_expandable_list_header, null);
            holderGroup = new ViewHolderGroup();
            convertView.setTag(holderGroup);

            holderGroup.tvGroup = (TextView) convertView.findViewById(R.id.tvGroup);

        } else {

            holderGroup = (ViewHolderGroup) convertView.getTag();
        }

        MegasenaModel m = listaGrupo.get(groupPosition);
        // For a group whose getConcurso gives 2150, the header reads "Concurso.: 2150".
        holderGroup.tvGroup.setText("Concurso.: "+ m.getConcurso());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The child is fetched through getChild, so it shares that method's map lookup and failure
        // cases.
        MegasenaJogoModel megasena = (MegasenaJogoModel) getChild(groupPosition, childPosition);
        ViewHolderItem holderItem;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.megasena_expandable_list_item, null);
            holderItem = new ViewHolderItem();
            convertView.setTag(holderItem);

            holderItem.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
            holderItem.btNumero = (Button) convertView.findViewById(R.id.btNumero);
            holderItem.ivStatus = (ImageView) convertView.findViewById(R.id.ivStatus);

        } else {

            holderItem = (ViewHolderItem) convertView.getTag();
        }

        // The label is derived from the icon id shown beside it.
        holderItem.tvInfo.setText(getStatus(megasena));
        holderItem.btNumero.setText(megasena.getNumero());
        holderItem.ivStatus.setImageResource(megasena.getIconStatus());

        System.out.println(megasena.getIconStatus());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    class ViewHolderItem {

        Button btNumero;
        ImageView ivStatus;
        TextView tvInfo;
    }

    class ViewHolderGroup{

        TextView tvGroup;
    }

    /**
     * Maps the status icon id to its message for not checked, missed or hit; any other id gives an
     * empty string.
     */
    private String getStatus(MegasenaJogoModel model)
    {
        switch (model.getIconStatus()) {
            case R.mipmap.ic_desconected: return "Não Conferido";
            case R.mipmap.ic_error: return "Não Acertou!!";
            case R.mipmap.ic_ok: return "Acertou!!!!!";
            default: return "";
        }
    }
}
