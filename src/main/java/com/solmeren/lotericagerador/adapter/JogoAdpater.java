/*
 * Renders each saved lottery game as a row of up to 50 number buttons, with a logo, footer colour,
 * hit count, status and draw number chosen from the game's type and numbers. Rows are recycled
 * through ViewHolder. The archive, delete and redo buttons carry the row's JogoVO as their tag, so
 * the single onClick can act on that game through JogoController or LoteriaController. After each
 * action, onClick casts the context to MegasenaJogosLista to reset its show-all flag and reload
 * the list, so the adapter must be built with that activity as its context.
 */
package com.solmeren.lotericagerador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solmeren.lotericagerador.Controller.JogoController;
import com.solmeren.lotericagerador.Controller.LoteriaController;
import com.solmeren.lotericagerador.MegasenaJogosLista;
import com.solmeren.lotericagerador.R;
import com.solmeren.lotericagerador.enums.TipoJogo;
import com.solmeren.lotericagerador.model.jogo.JogoVO;
import com.solmeren.lotericagerador.model.jogo.NumeroJogo;

import java.util.List;

public class JogoAdpater  extends ArrayAdapter<JogoVO> implements View.OnClickListener {

        /**
         * Must be a MegasenaJogosLista activity, since onClick and getView cast it to that type.
         */
        Context context;
        /**
         * Game taken from the tag of the last clicked view; written by both onClick and excluir.
         */
        JogoVO jv;
        List<JogoVO> jogos;
        private final LayoutInflater inflater;
        private final int resourceId;

        public JogoAdpater(final Context context, final int resourceId, final List<JogoVO> jogos) {
                super(context, resourceId, jogos);
                this.context = context;
                this.jogos = jogos;
                inflater = LayoutInflater.from(context);
                this.resourceId = resourceId;
        }

        @Override
        public int getCount() {
                return jogos.size();
        }

        @Override
        public long getItemId(int position) {
                return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

                ViewHolder holder;
                JogoVO jogoVo = jogos.get(position);
                System.out.println(jogoVo.getConcurso());
                if(convertView == null){
                        // Inflating with the parent but attachToRoot false lets the row keep its
                        // layout parameters without the list adding it twice.
                        convertView = inflater.inflate(resourceId, parent, false);

                        holder = new ViewHolder();
                        holder.logoJogo = (ImageView) convertView.findViewById(R.id.ivLogoJogo);
                        holder.llRodape = (LinearLayout) convertView.findViewById(R.id.llRodape);
                        holder.tvAcertos = (TextView) convertView.findViewById(R.id.tvAcertos);
                        holder.tvInformacao = (TextView) convertView.findViewById(R.id.tvInformacao);
                        holder.ibExcluir = (ImageButton) convertView.findViewById(R.id.ibExcluir);
                        holder.ibArquivar = (ImageButton) convertView.findViewById(R.id.ibArquivar);
                        holder.ibRefazer = (ImageButton) convertView.findViewById(R.id.ibRefazer);

                        // Number buttons are found by the tags b1 to b50 in the row layout and
                        // stored in slots 0 to 49 of botoes.
                        for (int i = 0; i < 50; i++) {
                                holder.botoes[i] = (Button) convertView.findViewWithTag("b"+(i+1));
                        }

                        convertView.setTag(holder);
                }else{
                        holder = (ViewHolder) convertView.getTag();
                }


                // Every button is hidden first, so a recycled row that showed more numbers does
                // not keep its extra buttons visible.
                for (int i = 0; i < 50; i++) {
                        holder.botoes[i].setVisibility(View.GONE);
                }

                // Buttons are filled in the order of getNumerosJogados, so a game must have at
                // most 50 numbers. The hit count adds one for each number with a selected
                // background; for example, six numbers with two selected backgrounds show
                // Acertos.: [2].
                int j=0, totalAcertos = 0;
                for (NumeroJogo nj : jogoVo.getNumerosJogados())
                {
                        holder.botoes[j].setVisibility(View.VISIBLE);
                        holder.botoes[j].setBackgroundResource(nj.getBackgroundButtonColorId());
                        holder.botoes[j].setText(nj.getNumeroJogado());
                        j++;
                        totalAcertos += getTotalAcertos(nj.getBackgroundButtonColorId());
                }


                MegasenaJogosLista context = (MegasenaJogosLista) this.context;

                // Action buttons are retagged on every call so that a recycled row acts on its
                // current game and not on the one it showed before.
                holder.ibExcluir.setTag(jogoVo);
                holder.ibExcluir.setOnClickListener(this);

                holder.ibArquivar.setTag(jogoVo);
                holder.ibArquivar.setOnClickListener(this);

                holder.ibRefazer.setTag(jogoVo);
                holder.ibRefazer.setOnClickListener(this);

                holder.logoJogo.setImageResource(getIconByTipoJogo(jogoVo.getTipoJogo()));
                holder.llRodape.setBackgroundResource(getRodapeByTipoJogo(jogoVo.getTipoJogo()));

                holder.tvAcertos.setText("Acertos.: ["+totalAcertos+"]");
                holder.tvInformacao.setText(jogoVo.getStatusJogo().toString());

                // The draw-number views are looked up on each call rather than cached in the
                // holder.
                TextView tvConcurso = (TextView) convertView.findViewById(R.id.tvConcurso);
                tvConcurso.setText("Concurso.: ");
                tvConcurso.setTag(jogoVo);
                tvConcurso.setOnClickListener(this);

                TextView tvConcursoNumero = (TextView) convertView.findViewById(R.id.tvConcursoNumero);
                tvConcursoNumero.setText(jogoVo.getConcurso().toString());


                return convertView;
        }

        /**
         * Gives 1 for the four selected-button backgrounds and 0 for any other drawable, so a
         * number counts as a hit only through the colour it was given.
         */
        private int getTotalAcertos(int codBackground)
        {
                switch (codBackground) {
                        case R.drawable.background_button_lotofacil_select:
                        case R.drawable.background_button_lotomania_select:
                        case R.drawable.background_button_megasena_select:
                        case R.drawable.background_button_quina_select:
                                return 1;
                        default:
                                return 0;
                }
        }

        /**
         * Maps each of the five listed game types to its large logo; any other value returns 0,
         * and a null type throws in the switch.
         */
        private int getIconByTipoJogo(TipoJogo tipoJogo)
        {
                int icon = 0;
                switch (tipoJogo) {
                        case MEGASENA: icon = R.drawable.logo_megasena_gde; break;

                        case LOTOMANIA: icon = R.drawable.logo_lotomania_gde; break;

                        case LOTOFACIL: icon = R.drawable.logo_lotofacil_gde; break;

                        case QUINA:  icon = R.drawable.logo_quina_gde; break;

                        case DUPLA_SENA:  icon = R.drawable.logo_duplasena_gde; break;
                }
                return icon;
        }

        /**
         * Same mapping as getIconByTipoJogo, but to the footer background drawable, again
         * returning 0 for unlisted types.
         */
        private int getRodapeByTipoJogo(TipoJogo tipoJogo)
        {
                int rodape = 0;
                switch (tipoJogo) {
                        case MEGASENA: rodape = R.drawable.background_megasena;
                                break;

                        case LOTOMANIA: rodape = R.drawable.background_lotomania;
                                break;

                        case LOTOFACIL: rodape = R.drawable.background_lotofacil;
                                break;

                        case QUINA:  rodape = R.drawable.background_quina;
                                break;

                        case DUPLA_SENA:  rodape = R.drawable.background_duplasena;
                                break;
                }
                return rodape;
        }

        /**
         * Deletes the game tagged on the given view through LoteriaController and leaves the list
         * refresh to the caller.
         */
        public void excluir(View v){
                jv = (JogoVO) v.getTag();
                LoteriaController lc = new LoteriaController(context);
                lc.delete(jv);
        }

        /**
         * Reads the clicked view's game into jv, runs the action for its id, then makes the
         * activity leave show-all mode and reload. A click on the draw label matches no case and
         * only sets jv.
         */
        @Override
        public void onClick(View v) {
                jv = (JogoVO) v.getTag();
                MegasenaJogosLista mjl =(MegasenaJogosLista)context;

               switch (v.getId()){

                        case R.id.ibArquivar:
                                JogoController jc = new JogoController(context);
                                jc.arquivar(jv);
                                mjl.setMotrarTodos(false);
                                mjl.atualizarLista();
                                break;

                        case R.id.ibExcluir:
                                excluir(v);
                                mjl.setMotrarTodos(false);
                                mjl.atualizarLista();
                                break;

                        // Asks JogoController to copy this game's numbers for the next draw, then
                        // reloads the list and confirms with a short toast.
                        case R.id.ibRefazer:
                                new JogoController(context).refazerParaProximoConcurso((JogoVO) v.getTag());
                                mjl.atualizarLista();
                                mjl.setMotrarTodos(false);
                                Toast.makeText(context, "Jogo refeito com os mesmos números, para o próximo concurso", Toast.LENGTH_SHORT).show();
                                break;
                }
        }

        /**
         * Caches a row's views. botoes is built from fields that are still null, so its 50 slots
         * only hold buttons after getView fills them by tag.
         */
        static class ViewHolder{

                ImageView logoJogo;
                LinearLayout llRodape;
                TextView tvAcertos;
                TextView tvInformacao;
                ImageButton ibExcluir;
                ImageButton ibArquivar;
                ImageButton ibRefazer;

                ProgressBar progressBar;

                Button b1, b2, b3, b4,
                        b5, b6, b7, b8,
                        b9, b10, b11, b12,
                        b13, b14, b15, b16,
                        b17, b18, b19, b20,
                        b21, b22, b23, b24,
                        b25, b26, b27, b28,
                        b29, b30, b31, b32,
                        b33, b34, b35, b36,
                        b37, b38, b39, b40,
                        b41, b42, b43, b44,
                        b45, b46, b47, b48,
                        b49, b50, bt1, bt2;
                Button[] botoes =
                        {
                                b1  , b2  , b3  , b4  , b5  ,
                                b6  , b7  , b8  , b9  , b10 ,
                                b11 , b12 , b13 , b14 , b15 ,
                                b16 , b17 , b18 , b19 , b20 ,
                                b21 , b22 , b23 , b24 , b25 ,
                                b26 , b27 , b28 , b29 , b30 ,
                                b31 , b32 , b33 , b34 , b35 ,
                                b36 , b37 , b38 , b39 , b40 ,
                                b41 , b42 , b43 , b44 , b45 ,
                                b46 , b47 , b48 , b49 , b50
                        };
        }

}
