/*
 * Checks how the model layer reads a tagged-PDF structure node and resolves custom roles to
 * standard ones. Both tests share one Document whose catalog role map sends MyPara to P.
 * ItemWrapper reads and edits a Node through an ItemRef that pairs the node with that document.
 * SsnLocator resolves a role through the document's map. ChainedLocator takes an optional Schema
 * whose own role map it consults.
 */
package app.model

import app.pdf.core.objects.ArrayObject
import app.pdf.core.objects.BooleanObject
import app.pdf.core.objects.DictionaryObject
import app.pdf.core.objects.Document
import app.pdf.core.objects.NameObject
import app.pdf.core.objects.StringObject
import app.pdf.core.objects.structure.Item
import app.pdf.core.objects.structure.Node
import app.pdf.core.objects.structure.Schema
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PdfModelTest {
    private fun name(v: String) = NameObject(v)
    /**
     * Every structure element in these tests is a dictionary whose S entry holds the role name.
     */
    private fun element(role: String) = DictionaryObject().put(NameObject.S, name(role))
    /**
     * Namespace dictionary whose NS string is what item.schema.name and a locator's schema.name
     * are expected to report back.
     */
    private val pdf2 = DictionaryObject().put(NameObject.NS, StringObject("http://iso.org/pdf2/ssn"))
    // The catalog's role map sends the custom role MyPara to the standard P.
    private val doc = Document(DictionaryObject().put(name("MyPara"), name("P")))

    @Test
    fun itemWrapperReadsAndEditsTheStructureNode() {
        val node = Node(element("MyPara").put(NameObject.AUTHOR, StringObject("Ann"))
            .put(NameObject.DATE, name("D20240501")).put(NameObject.NS, pdf2)
            .put(NameObject.KIDS, ArrayObject().add(element("Span")).add(name("skipped")))
            .put(NameObject.ITEMS, ArrayObject().add(element("P")).add(element("H1"))))
        val item = ItemWrapper(ItemRef(node, doc))

        assertEquals("MyPara", item.value)
        assertEquals("Ann", item.author)
        // No SUBJECT entry was put on the node, so the property is expected to come back null.
        assertNull(item.subject)
        assertEquals("D20240501", item.date)
        assertNull(ItemWrapper(ItemRef(Node(element("P")), doc)).date)
        assertEquals("http://iso.org/pdf2/ssn", item.schema.name)
        // Only dictionary kids count as annotations: the bare name in KIDS is left out, leaving
        // just Span.
        assertEquals(listOf("Span"), item.annotations.map { it.role.value })
        assertEquals(listOf("P", "H1"), item.items.map { ItemWrapper(it).value })

        // In the default mode, adding at index 0 inserts, so Span shifts right and the kids become
        // Note, Span.
        item.addItem(0, Item(element("Note")))
        assertEquals(listOf("Note", "Span"), item.annotations.map { it.role.value })
        node.put(NameObject.INSERT_MODE, BooleanObject(false)) // overwrite mode
        // With insert mode switched off, index 1 is overwritten: Span gives way to Code and the
        // list stays at two entries.
        item.addItem(1, Item(element("Code")))
        assertEquals(listOf("Note", "Code"), item.annotations.map { it.role.value })
    }

    @Test
    fun locatorsFollowRoleMapsToStandardRoles() {
        val ssn = SsnLocator("MyPara", doc)
        assertTrue(ssn.resolve())
        assertEquals("P", ssn.value)
        assertTrue(ssn.isSsn)
        val unknown = SsnLocator("Fancy", doc)
        // Fancy appears in no role map of the document, so resolution fails and the locator
        // reports itself as other.
        assertFalse(unknown.resolve())
        assertTrue(unknown.isOther)

        // Without a schema the catalog's role map applies, in the PDF 1.7 namespace.
        val byName = ChainedLocator("MyPara", null, doc)
        assertTrue(byName.resolve())
        assertTrue(byName.isSsn)
        // An array entry names the role and the namespace it belongs to.
        val custom = Schema("urn:custom")
        custom.put(NameObject.ROLE_MAP, DictionaryObject().put(name("Fancy"), ArrayObject().add(name("Title")).add(pdf2)))
        val byArray = ChainedLocator("Fancy", custom, doc)
        assertTrue(byArray.resolve())
        assertEquals("Title", byArray.value)
        assertEquals("http://iso.org/pdf2/ssn", byArray.schema.name)
        assertTrue(byArray.isSsn) // Title is a PDF 2.0 standard role only
        // No role map given to this locator has an entry for Other, so it neither resolves nor
        // counts as a standard role.
        assertFalse(ChainedLocator("Other", custom, doc).resolve())
        assertTrue(ChainedLocator("Other", custom, doc).isOther)
    }
}
