/*
 * Keeps the app's local SQLite data in five tables: foods with calories, earned rewards, a
 * notification archive, walks and a profile. Every public method opens its own database handle and
 * closes it before returning, so callers hold no connection. Walk calories are worked out from the
 * weight stored in the profile. Rewards are picked at random from the food table. The list readers
 * return one HashMap per row with fixed string keys, and every value comes back as a string.
 */
package izm.yazilim.pedometer;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class Database extends SQLiteOpenHelper{

    private static final String DATABASE_NAME = "Pedometre";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, and
     * onUpgrade wipes every table.
     */
    private static final int DATABASE_VERSION = 1;
    private PendingIntent pendingIntent;

    public Database(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Yiyecek İçecek Kalori Tablosu Oluşturuluyor

        db.execSQL("CREATE TABLE YiyecekIcecekKalori (ID INTEGER PRIMARY KEY AUTOINCREMENT,Adi TEXT,Kalori INTEGER)");

        // Odullerim has the same Adi and Kalori columns as the food table, because OdulEkle copies
        // a chosen food row into it.
        db.execSQL("CREATE TABLE Odullerim (ID INTEGER PRIMARY KEY AUTOINCREMENT,Adi TEXT,Kalori INTEGER)");

        db.execSQL("CREATE TABLE BildirimArsivi (BildirimId INTEGER PRIMARY KEY AUTOINCREMENT,BildirimIcerik TEXT,BildirimTarihi DATE)");

        db.execSQL("CREATE TABLE Yuruyuslerim (YuruyusId INTEGER PRIMARY KEY AUTOINCREMENT,YuruyusAdimSayisi INTEGER,YuruyusYakilanKalori INTEGER,YuruyusTarihi DATE)");

        // Yas, Boy and Kilo are all TEXT columns. YuruyusEkle later parses Kilo as a float, so it
        // must hold a number.
        db.execSQL("CREATE TABLE Profilim (ID INTEGER PRIMARY KEY AUTOINCREMENT,Yas TEXT,Boy TEXT,Kilo TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Every table is dropped and then rebuilt by onCreate, so an upgrade discards all stored
        // rows.
        db.execSQL("DROP TABLE IF EXISTS YiyecekIcecekKalori");

        db.execSQL("DROP TABLE IF EXISTS Odullerim");

        db.execSQL("DROP TABLE IF EXISTS Profilim");

        db.execSQL("DROP TABLE IF EXISTS Yuruyuslerim");

        db.execSQL("DROP TABLE IF EXISTS BildirimArsivi");
        onCreate(db);

    }

    /**
     * Each call inserts a new row, so a repeated name is stored again as a duplicate.
     */
    public void YiyecekIcecekKaloriEkle(String yiyecekAdi,int kaloriMiktari){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("Adi", yiyecekAdi);
        values.put("Kalori", kaloriMiktari);

        db.insert("YiyecekIcecekKalori",null,values);
        db.close();
    }

    /**
     * Each call adds another profile row. YuruyusEkle uses the last row's Kilo, while
     * ProfilGuncelle rewrites every row.
     */
    public void ProfiliOlustur(int yas,String kilo,String boy){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("Yas", yas);
        values.put("Kilo", kilo);
        values.put("Boy", boy);

        db.insert("Profilim",null,values);
        db.close();
    }

    public String OdulEkle(int kalori) {
        String odulinAdi = "";
        SQLiteDatabase db = this.getReadableDatabase();

        // A burn under 5 is raised to 5, so a zero or negative value can still match foods of up
        // to 5 calories.
        if(kalori < 5)
            kalori = 5;

        // At most one row comes back: a random food whose calories do not exceed the threshold. If
        // none qualify, the cursor is empty and the name stays "".
        Cursor cursor = db.rawQuery("SELECT * FROM YiyecekIcecekKalori WHERE CAST(Kalori as INTEGER) <= "+kalori+" ORDER BY RANDOM() LIMIT 1",null);

        if (cursor.moveToFirst()) {
            do {
                // The columns are ID, Adi, Kalori. In one pass, i is pre-incremented to read index
                // 1 as the name and index 2 as the calories, then becomes 3 and the loop ends.
                // After this, kalori holds the chosen food's calories rather than the threshold.
                for(int i=0;i<cursor.getColumnCount();i++){
                    odulinAdi  = cursor.getString(++i);
                    kalori = Integer.parseInt(cursor.getString(++i));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();

        // A reward row is written only when a food matched. The empty string is also what the
        // method returns when nothing was found.
        if(!odulinAdi.equals("")){
            SQLiteDatabase sdb = this.getWritableDatabase();

            ContentValues vals = new ContentValues();
            vals.put("Adi", odulinAdi);
            vals.put("Kalori", kalori);

            sdb.insert("Odullerim",null,vals);
            sdb.close();
        }


        return odulinAdi;
    }

    public ArrayList<HashMap<String, String>> Odullerim(){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor  =  db.rawQuery("SELECT * FROM Odullerim",null);

        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

        if (cursor.moveToFirst()) {
            do {
                HashMap<String,String> hashMap = new HashMap<String, String>();
                // One pass reads indices 0, 1 and 2 into Id, Adi and Kalori; the ++i steps push i
                // to 3, which ends the loop.
                for(int i=0;i<cursor.getColumnCount();i++){
                    hashMap.put("Id",cursor.getString(i));
                    hashMap.put("Adi",cursor.getString(++i));
                    hashMap.put("Kalori",cursor.getString(++i));
                }
                list.add(hashMap);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();
        return list;
    }

    public ArrayList<HashMap<String, String>> BildirimArsivi(){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor  =  db.rawQuery("SELECT * FROM BildirimArsivi ORDER BY BildirimId DESC",null);

        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

        if (cursor.moveToFirst()) {
            do {
                HashMap<String,String> hashMap = new HashMap<String, String>();
                // The rows arrive newest first by id, and the map keys follow the table's column
                // order.
                for(int i=0;i<cursor.getColumnCount();i++){
                    hashMap.put("BildirimId",cursor.getString(i));
                    hashMap.put("BildirimIcerik",cursor.getString(++i));
                    hashMap.put("BildirimTarihi",cursor.getString(++i));
                }
                list.add(hashMap);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();
        return list;
    }

    public ArrayList<HashMap<String, String>> Istatistiklerim(){

        SQLiteDatabase db = this.getReadableDatabase();
        // Steps and calories are summed per date, so several walks on the same day come back as a
        // single entry.
        Cursor cursor  =  db.rawQuery("SELECT SUM(YuruyusAdimSayisi) AS YuruyusAdimSayisi, SUM(YuruyusYakilanKalori) AS YuruyusYakilanKalori, YuruyusTarihi FROM Yuruyuslerim GROUP BY YuruyusTarihi ORDER BY YuruyusId DESC",null);

        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

        if (cursor.moveToFirst()) {
            do {
                HashMap<String,String> hashMap = new HashMap<String, String>();
                for(int i=0;i<cursor.getColumnCount();i++){
                    hashMap.put("YuruyusAdimSayisi",cursor.getString(i));
                    hashMap.put("YuruyusYakilanKalori",cursor.getString(++i));
                    hashMap.put("YuruyusTarihi",cursor.getString(++i));
                }
                list.add(hashMap);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();
        return list;
    }

    public ArrayList<HashMap<String, String>> Profilim(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor  =  db.rawQuery("SELECT * FROM Profilim",null);

        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

        if (cursor.moveToFirst()) {
            do {
                HashMap<String,String> hashMap = new HashMap<String, String>();
                // The keys follow the table's own column order, ID, Yas, Boy, Kilo, read as
                // indices 0 to 3 in one pass.
                for(int i=0;i<cursor.getColumnCount();i++){
                    hashMap.put("ID",cursor.getString(i));
                    hashMap.put("Yas",cursor.getString(++i));
                    hashMap.put("Boy",cursor.getString(++i));
                    hashMap.put("Kilo",cursor.getString(++i));
                }
                list.add(hashMap);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();
        return list;
    }

    public String ProfilGuncelle(String yasText, String kiloText, String boyText) {
        String msg = "";
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Yas", yasText);
            values.put("Kilo", kiloText);
            values.put("Boy", boyText);

            // The where clause is empty, so the update applies to every row of Profilim. Any
            // exception is turned into the failure message instead of being thrown.
            db.update("Profilim",values,"",null);
            db.close();
            msg = "Profiliniz güncellendi.";
        }catch (Exception e){
            msg = "Profiliniz güncellenirken bir hata meydana geldi.";
        }
        return msg;
    }

    public void YuruyusEkle(String adimSayisiText, String yakilanKaloriText,String tarih){
        float katsayi = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor  =  db.rawQuery("SELECT Kilo FROM Profilim",null);

        // A weight of 40 is used when Profilim has no row. When there are several rows, the last
        // one read wins.
        String cursorKilo = "40";
        if (cursor.moveToFirst()) {
            do {
                for(int i=0;i<cursor.getColumnCount();i++){
                    cursorKilo = cursor.getString(i);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        float kilo = Float.parseFloat(cursorKilo);

        // The weight band sets the calories per step. For example, 70 kg falls in the 65 to 75
        // band and gives 0.04, so 5000 steps give 5000 * 0.04 = 200.0.
        if(kilo<55)
            katsayi = 0.02f;
        else if(55<=kilo && kilo<65)
            katsayi = 0.03f;
        else if(65<=kilo && kilo<75)
            katsayi = 0.04f;
        else if(75<=kilo && kilo<85)
            katsayi = 0.06f;
        else if(85<=kilo)
            katsayi = 0.09f;

        // The yakilanKaloriText passed in by the caller is replaced by this product, stored as a
        // float string such as "200.0". adimSayisiText must parse as an int, or
        // NumberFormatException is thrown before any row is written.
        yakilanKaloriText = String.valueOf(Integer.parseInt(adimSayisiText) * katsayi) ;

        SQLiteDatabase dbb = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("YuruyusAdimSayisi", adimSayisiText);
        values.put("YuruyusYakilanKalori", yakilanKaloriText);
        values.put("YuruyusTarihi", tarih);

        dbb.insert("Yuruyuslerim",null,values);
        dbb.close();
    }

    /**
     * The date is stored exactly as the caller's string. BildirimArsivi orders entries by id, not
     * by this date.
     */
    public void BildirimArsivineEkle(String bildirimIcerik,String bildirimTarihi){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("BildirimIcerik", bildirimIcerik);
        values.put("BildirimTarihi", bildirimTarihi);

        db.insert("BildirimArsivi",null,values);
        db.close();
    }

}
