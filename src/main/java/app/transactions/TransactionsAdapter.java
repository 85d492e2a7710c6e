package app.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Txn;

import java.util.List;

/**
 * The transaction history rows (list_item_transaction): date, retailer and the discount earned or
 * redeemed.
 */
public final class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> {
    public final List<Txn> transactions;

    public TransactionsAdapter(List<Txn> transactions) {
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        return this.transactions.size();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transaction, parent, false);
        return new TransactionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        Txn transaction = this.transactions.get(position);
        holder.date.setText(transaction.getDate());
        holder.retailer.setText(transaction.getRetailer());
        holder.discount.setText(transaction.getDiscount());
    }

    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final TextView date;
        public final TextView retailer;
        public final TextView discount;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            this.date = itemView.findViewById(R.id.transaction_date_txt);
            this.retailer = itemView.findViewById(R.id.transaction_retailer_txt);
            this.discount = itemView.findViewById(R.id.transaction_discount_txt);
        }
    }
}
