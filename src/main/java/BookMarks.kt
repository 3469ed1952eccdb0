/*
 * Stores one reading bookmark or note as a LitePal row, since it extends DataSupport. It records a
 * position in a book and chapter by paragraph, character and word index, an end position for a
 * span, its text and note, and access and modification counts and times.
 */
import org.litepal.annotation.Column
import org.litepal.crud.DataSupport

class BookMarks : DataSupport() {
    var bookmark_id_server: String? = null
    var access_time: Long = 0
    var visible: Int = 1
    var creation_time: Long = 0
    /*书籍ID*/
    var book_id: Long = 0
    /*目录id*/
    var chapter_id: Long = 0
    /*段落索引*/
    var paragraph: Int = 0
    /*字符索引*/
    var char: Int = 0
    var access_counter: Int = 0
    var modification_time: Long = 0
    /*字索引*/
    var word: Int = 0
    var content_id: String? = null
    var booknote_text: String? = null
    /*那个模板*/
    var model_id: Int = 0
    var style_id: Int = 0
    var type_id: Int = 0
    /**
     * LitePal declares this column unique, so two saved rows cannot share a bookmarkId.
     */
    @Column(unique = true, defaultValue = "unknown")
    var bookmarkId: Int = 0
    var end_word: Int = 0
    var end_paragraph: Int = 0
    var end_character: Int = 0
    /*书签内容*/
    var bookmark_text: String? = null
}
