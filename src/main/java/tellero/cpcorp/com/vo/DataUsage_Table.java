/*
 * Maps DataUsage objects to and from the DataUsage SQLite table for the DBFlow library. Static
 * properties name the five columns for typed queries. The bind methods copy the public fields into
 * ContentValues or into statement parameters, in the same column order as the INSERT text, and
 * loadFromCursor copies them back. Rows are identified by the text id column alone, which
 * getPrimaryConditionClause and exists rely on.
 */
package tellero.cpcorp.com.vo;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class DataUsage_Table extends ModelAdapter<DataUsage> {
  public static final Property<String> id = new Property<>(DataUsage.class, "id");

  public static final LongProperty mobile = new LongProperty(DataUsage.class, "mobile");

  public static final LongProperty total = new LongProperty(DataUsage.class, "total");

  public static final LongProperty wifi = new LongProperty(DataUsage.class, "wifi");

  public static final LongProperty date = new LongProperty(DataUsage.class, "date");

  /**
   * This order matches the column order of the insert and creation queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, mobile, total, wifi, date};

  /**
   * The holder argument is ignored; only the database definition is passed on.
   */
  public DataUsage_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DataUsage> getModelClass() {
    return DataUsage.class;
  }

  @Override
  public final String getTableName() {
    return "`DataUsage`";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Names are compared in backtick-quoted form, so both id and `id` reach the first case; any
    // other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`mobile`": {
        return mobile;
      }
      case "`total`": {
        return total;
      }
      case "`wifi`": {
        return wifi;
      }
      case "`date`": {
        return date;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DataUsage model) {
    // The ternary yields model.id in both branches, so a null id is stored as a null value.
    values.put("id", model.id != null ? model.id : null);
    values.put("mobile", model.mobile);
    values.put("total", model.total);
    values.put("wifi", model.wifi);
    values.put("date", model.date);
  }

  @Override
  public final void bindToContentValues(ContentValues values, DataUsage model) {
    // Updates write the same five columns as inserts, id included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DataUsage model, int start) {
    // Parameter positions are one-based and shifted by start: with start 0, id binds to 1 and date
    // to 5.
    if (model.id != null) {
      statement.bindString(start + 1, model.id);
    } else {
      statement.bindNull(start + 1);
    }
    statement.bindLong(start + 2, model.mobile);
    statement.bindLong(start + 3, model.total);
    statement.bindLong(start + 4, model.wifi);
    statement.bindLong(start + 5, model.date);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DataUsage model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DataUsage`(`id`,`mobile`,`total`,`wifi`,`date`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as the insert query, so compiled statements take the same five parameters in the
    // same order.
    return "INSERT INTO `DataUsage`(`id`,`mobile`,`total`,`wifi`,`date`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because id is TEXT, the int given to the DataUsage constructor is kept as its decimal
    // string, for example 7 becomes "7".
    return "CREATE TABLE IF NOT EXISTS `DataUsage`(`id` TEXT,`mobile` INTEGER,`total` INTEGER,`wifi` INTEGER,`date` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DataUsage model) {
    // A column missing from the cursor (index -1) or holding NULL gives null for id and 0 for each
    // long field, so partial projections still load without errors.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getString(index_id);
    } else {
      model.id = null;
    }
    int index_mobile = cursor.getColumnIndex("mobile");
    if (index_mobile != -1 && !cursor.isNull(index_mobile)) {
      model.mobile = cursor.getLong(index_mobile);
    } else {
      model.mobile = 0;
    }
    int index_total = cursor.getColumnIndex("total");
    if (index_total != -1 && !cursor.isNull(index_total)) {
      model.total = cursor.getLong(index_total);
    } else {
      model.total = 0;
    }
    int index_wifi = cursor.getColumnIndex("wifi");
    if (index_wifi != -1 && !cursor.isNull(index_wifi)) {
      model.wifi = cursor.getLong(index_wifi);
    } else {
      model.wifi = 0;
    }
    int index_date = cursor.getColumnIndex("date");
    if (index_date != -1 && !cursor.isNull(index_date)) {
      model.date = cursor.getLong(index_date);
    } else {
      model.date = 0;
    }
  }

  @Override
  public final boolean exists(DataUsage model, DatabaseWrapper wrapper) {
    // Runs a count query filtered by the model's id through the given wrapper.
    return SQLite.selectCountOf().from(DataUsage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(DataUsage model) {
    // The primary key is id alone, so keyed lookups such as exists match a row by id only.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final DataUsage newInstance() {
    // Returns a blank instance for loadFromCursor to fill.
    return new DataUsage();
  }
}
