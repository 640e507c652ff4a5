/*
 * Holds one product line of an order as text: identifiers, name, prices, stock, case data, piece
 * rate and MRP, deposit amount, and the entered case and piece quantities with their total. Every
 * value, numbers included, is kept as a String, so callers parse and format them. The ten-argument
 * constructor describes a product not yet ordered and leaves quantities and total at their
 * defaults. The thirteen-argument constructor also restores entered quantities and the total.
 */
package pritalor.patanjali.CallWiseReporting;

public class ChildModel {

    /**
     * Leaves every field at its declared default, so callers fill the rest through setters.
     */
    public ChildModel() {

    }


    /**
     * Quantity 0, case quantity 0 and total 0.0 hold whenever the empty or ten-argument
     * constructor is used; every other field starts as null until set.
     */
    String productId,produtName,prodBasePrice,prodMrp,quantity="0",prodTotalPrice="0.0",categoryId,balanceStock,productDivision,casequantity="0",productcase,pcsrate,pcsmrp;

     public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProdutName() {
        return produtName;
    }

    public void setProdutName(String produtName) {
        this.produtName = produtName;
    }

    public String getProdBasePrice() {
        return prodBasePrice;
    }

    public void setProdBasePrice(String prodBasePrice) {
        this.prodBasePrice = prodBasePrice;
    }

    public String getProdMrp() {
        return prodMrp;
    }

    public void setProdMrp(String prodMrp) {
        this.prodMrp = prodMrp;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProdTotalPrice() {
        return prodTotalPrice;
    }

    public void setProdTotalPrice(String prodTotalPrice) {
        this.prodTotalPrice = prodTotalPrice;
    }

     /**
      * Declared apart from the other fields, but set by both full constructors and by its setter.
      */
     String deposit_amt;

     public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBalanceStock() {
        return balanceStock;
    }

    public void setBalanceStock(String balanceStock) {
        this.balanceStock = balanceStock;
    }

     public void setProductDivision(String productDivision) {
         this.productDivision = productDivision;
     }

     public String getCasequantity() {
         return casequantity;
     }

     public String getProductcase() {
         return productcase;
     }

     public void setProductcase(String productcase) {
         this.productcase = productcase;
     }

     public void setCasequantity(String casequantity) {
         this.casequantity = casequantity;
     }

     public String getPcsrate() {
         return pcsrate;
     }

     public void setPcsrate(String pcsrate) {
         this.pcsrate = pcsrate;
     }

     public String getPcsmrp() {
         return pcsmrp;
     }

     public void setPcsmrp(String pcsmrp) {
         this.pcsmrp = pcsmrp;
     }

     public String getDeposit_amt() {
         return deposit_amt;
     }

     public void setDeposit_amt(String deposit_amt) {
         this.deposit_amt = deposit_amt;
     }

     /**
      * Leaves casequantity and quantity at "0", prodTotalPrice at "0.0" and productDivision null.
      */
     public ChildModel(String productId, String produtName, String prodBasePrice, String prodMrp, String categoryId,
                       String balanceStock, String productcase, String pcsrate, String pcsmrp, String deposit_amt) {
         this.productId = productId;
         this.produtName = produtName;
         this.prodBasePrice = prodBasePrice;
         this.prodMrp = prodMrp;
         this.categoryId = categoryId;
         this.balanceStock = balanceStock;
         this.productcase = productcase;
         this.pcsrate = pcsrate;
         this.pcsmrp = pcsmrp;
         this.deposit_amt = deposit_amt;
     }

     /**
      * Takes casequantity before quantity; since both are Strings, swapping those two arguments
      * would still compile but store the counts in the wrong fields.
      */
     public ChildModel(String productId, String produtName, String prodBasePrice, String prodMrp,String casequantity, String quantity, String prodTotalPrice, String categoryId,
                       String balanceStock, String productcase, String pcsrate, String pcsmrp, String deposit_amt) {
         this.productId = productId;
         this.produtName = produtName;
         this.prodBasePrice = prodBasePrice;
         this.prodMrp = prodMrp;
         this.casequantity = casequantity;
         this.quantity = quantity;
         this.prodTotalPrice = prodTotalPrice;
         this.categoryId = categoryId;
         this.balanceStock = balanceStock;
         this.productcase = productcase;
         this.pcsrate = pcsrate;
         this.pcsmrp = pcsmrp;
         this.deposit_amt = deposit_amt;
     }
}
