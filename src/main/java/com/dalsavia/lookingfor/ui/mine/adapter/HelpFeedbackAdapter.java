/*
 * Shows help questions in a RecyclerView, one text row per QuestionBean. setQuestions stores the
 * caller's list and refreshes all rows; before that the adapter reports zero items. A tap on a row
 * sends its position and that question's id to the listener set with setOnQuestionClickListener.
 */
package com.dalsavia.lookingfor.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.bean.QuestionBean;

import java.util.List;

public class HelpFeedbackAdapter extends RecyclerView.Adapter<HelpFeedbackAdapter.HelpFeedbackViewHolder> {
    private Context context;
    private List<QuestionBean> questions;
    private HelpFeedbackAdapter.OnQuestionClickListener listener;

    @Override
    public int getItemCount() {
        // A list that has never been set counts as empty.
        return questions != null ? questions.size() : 0;
    }

    public HelpFeedbackAdapter(Context context) {
        this.context = context;
    }

    public interface OnQuestionClickListener {
        void onQuestionClick(int position, String id);
    }

    public HelpFeedbackViewHolder createHelpViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent layout params but not attached; RecyclerView adds it
        // itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_rv_help_feedback, parent, false);
        return new HelpFeedbackViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HelpFeedbackViewHolder holder, final int position) {
        bindQuestion(holder, position);
    }

    @Override
    public HelpFeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHelpViewHolder(parent, viewType);
    }

    public void bindQuestion(HelpFeedbackAdapter.HelpFeedbackViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is looked up when the row is tapped, from the current list at the
                // position captured when the row was bound.
                listener.onQuestionClick(position,questions.get(position).getId());
            }
        });
        holder.questionView.setText(questions.get(position).getQuestion());
    }

    public void setOnQuestionClickListener(HelpFeedbackAdapter.OnQuestionClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void setQuestions(List<QuestionBean> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    static class HelpFeedbackViewHolder extends RecyclerView.ViewHolder {
        private final TextView questionView;

        public HelpFeedbackViewHolder(View itemView) {
            super(itemView);
            questionView = (TextView) itemView.findViewById(R.id.question);
        }
    }
}
